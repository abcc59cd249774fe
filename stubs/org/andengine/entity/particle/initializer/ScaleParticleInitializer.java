/*
 * Stand-in for AndEngine's scale initializer, which no registry serves: keeps its range of
 * scales.
 */
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> extends RangeParticleInitializer<T> {

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		super(pMinScale, pMaxScale);
	}
}
