/*
 * Stand-in for AndEngine's rectangle particle emitter, which no registry serves. Its centre and
 * size would only place particles, and no particles run here.
 */
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
	}
}
