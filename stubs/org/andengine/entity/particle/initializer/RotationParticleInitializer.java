/*
 * Stand-in for AndEngine's rotation initializer, which no registry serves: keeps its range of
 * angles in degrees.
 */
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> extends RangeParticleInitializer<T> {

	public RotationParticleInitializer(final float pRotation) {
		this(pRotation, pRotation);
	}

	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}
}
