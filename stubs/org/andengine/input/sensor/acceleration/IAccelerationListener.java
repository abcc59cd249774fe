/*
 * Stand-in for AndEngine's accelerometer listener, which no registry serves.
 */
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {

	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData);

	public void onAccelerationChanged(final AccelerationData pAccelerationData);
}
