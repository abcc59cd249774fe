/*
 * Stand-in for AndEngine's texture region, which no registry serves: keeps its texture and its
 * size. Where it lies in the texture matters only to a renderer.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {

	private final ITexture mTexture;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
