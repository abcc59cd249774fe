/*
 * Stand-in for AndEngine's ratio resolution policy, which no registry serves. It only sizes a
 * surface on a display, and there is none here.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
