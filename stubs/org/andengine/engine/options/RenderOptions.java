/*
 * Stand-in for AndEngine's render options, which no registry serves: keeps the dithering switch.
 */
package org.andengine.engine.options;

public class RenderOptions {

	private boolean mDithering;

	public boolean isDithering() {
		return this.mDithering;
	}

	public void setDithering(final boolean pDithering) {
		this.mDithering = pDithering;
	}
}
