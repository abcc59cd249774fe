/*
 * Stand-in for AndEngine's smooth camera, which no registry serves. The easing limits are taken
 * but not used: no frame updates run here, so a new centre is taken at once.
 */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
