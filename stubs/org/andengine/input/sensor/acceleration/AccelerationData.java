/*
 * Stand-in for AndEngine's acceleration reading, which no registry serves: the last values and
 * accuracy that the accelerometer reported.
 */
package org.andengine.input.sensor.acceleration;

public class AccelerationData {

	private final float[] mValues = new float[3];
	private int mAccuracy;

	public void setValues(final float[] pValues) {
		System.arraycopy(pValues, 0, this.mValues, 0, this.mValues.length);
	}

	public float getX() {
		return this.mValues[0];
	}

	public float getY() {
		return this.mValues[1];
	}

	public void setAccuracy(final int pAccuracy) {
		this.mAccuracy = pAccuracy;
	}
}
