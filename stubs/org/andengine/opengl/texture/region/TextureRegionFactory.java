/*
 * Stand-in for AndEngine's texture region factory, which no registry serves.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {

	/**
	 * The region that covers the whole texture.
	 */
	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}
}
