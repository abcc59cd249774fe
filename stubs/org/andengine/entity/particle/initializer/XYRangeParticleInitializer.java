/*
 * Part of the stand-in for AndEngine, which no registry serves: an initializer that keeps a range
 * for x and one for y, from which each new particle would take a vector.
 */
package org.andengine.entity.particle.initializer;

public abstract class XYRangeParticleInitializer<T> extends RangeParticleInitializer<T> {

	private final float mMinY;
	private final float mMaxY;

	protected XYRangeParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		super(pMinX, pMaxX);
		this.mMinY = pMinY;
		this.mMaxY = pMaxY;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getMaxY() {
		return this.mMaxY;
	}
}
