/*
 * Stand-in for AndEngine's acceleration initializer, which no registry serves: keeps its x and y
 * ranges.
 */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends XYRangeParticleInitializer<T> {

	public AccelerationParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		super(pMinX, pMaxX, pMinY, pMaxY);
	}
}
