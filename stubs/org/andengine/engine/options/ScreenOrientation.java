/*
 * Stand-in for AndEngine's screen orientations, which no registry serves: the two that are used.
 */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR,
	PORTRAIT_SENSOR
}
