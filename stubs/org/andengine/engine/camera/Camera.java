/*
 * Stand-in for AndEngine's camera, which no registry serves: the visible rectangle of the scene,
 * kept as its bounds. Nothing is drawn through it.
 */
package org.andengine.engine.camera;

public class Camera {

	private float mXMin;
	private float mXMax;
	private float mYMin;
	private float mYMax;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mXMax = pX + pWidth;
		this.mYMin = pY;
		this.mYMax = pY + pHeight;
	}

	public float getWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getHeight() {
		return this.mYMax - this.mYMin;
	}

	public float getCenterX() {
		return (this.mXMin + this.mXMax) / 2;
	}

	public float getCenterY() {
		return (this.mYMin + this.mYMax) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.mXMin += dX;
		this.mXMax += dX;
		this.mYMin += dY;
		this.mYMax += dY;
	}
}
