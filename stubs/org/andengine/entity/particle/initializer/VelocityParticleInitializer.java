/*
 * Stand-in for AndEngine's velocity initializer, which no registry serves: keeps its x and y
 * ranges.
 */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> extends XYRangeParticleInitializer<T> {

	public VelocityParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		super(pMinX, pMaxX, pMinY, pMaxY);
	}
}
