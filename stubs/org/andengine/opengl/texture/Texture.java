/*
 * Part of the stand-in for AndEngine, which no registry serves: what every texture shares. Loading
 * would send the image to a GPU; here it is only recorded.
 */
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

	private boolean mLoadedToHardware;

	@Override
	public void load() {
		this.mLoadedToHardware = true;
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
