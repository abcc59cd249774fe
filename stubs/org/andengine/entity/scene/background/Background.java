/*
 * Stand-in for AndEngine's background, which no registry serves. Its colour would only be
 * drawn, and nothing is drawn here.
 */
package org.andengine.entity.scene.background;

public class Background {

	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
