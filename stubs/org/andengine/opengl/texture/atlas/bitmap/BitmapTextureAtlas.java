/*
 * Stand-in for AndEngine's bitmap texture atlas, which no registry serves: a texture of a fixed
 * size that keeps the image sources placed in it. A source that does not fit is refused.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas extends Texture {

	private final int mWidth;
	private final int mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getTextureWidth() > this.mWidth || pY + pSource.getTextureHeight() > this.mHeight) {
			throw new IllegalArgumentException("Source " + pSource + " does not fit the " + this.mWidth + "x" + this.mHeight + " atlas at " + pX + "," + pY);
		}
		this.mTextureAtlasSources.add(pSource);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}

	public ArrayList<IBitmapTextureAtlasSource> getTextureAtlasSources() {
		return this.mTextureAtlasSources;
	}
}
