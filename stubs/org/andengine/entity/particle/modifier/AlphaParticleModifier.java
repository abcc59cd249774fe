/*
 * Stand-in for AndEngine's alpha modifier, which no registry serves. The fade would only change
 * drawn particles, and none run here.
 */
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {

	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
