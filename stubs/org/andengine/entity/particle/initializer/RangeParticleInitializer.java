/*
 * Part of the stand-in for AndEngine, which no registry serves: an initializer that keeps one
 * range of values, from which each new particle would take one.
 */
package org.andengine.entity.particle.initializer;

public abstract class RangeParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mMinValue;
	private final float mMaxValue;

	protected RangeParticleInitializer(final float pMinValue, final float pMaxValue) {
		this.mMinValue = pMinValue;
		this.mMaxValue = pMaxValue;
	}

	public float getMinValue() {
		return this.mMinValue;
	}

	public float getMaxValue() {
		return this.mMaxValue;
	}
}
