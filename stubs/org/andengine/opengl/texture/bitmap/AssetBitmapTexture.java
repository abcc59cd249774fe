/*
 * Stand-in for AndEngine's asset texture, which no registry serves: a texture of one image in
 * the app's assets. It opens the asset and reads the image's size; a missing asset throws.
 */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class AssetBitmapTexture extends Texture {

	private final AssetBitmapTextureAtlasSource mSource;

	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) throws IOException {
		this.mSource = new AssetBitmapTextureAtlasSource(pAssetManager, pAssetPath);
	}

	@Override
	public int getWidth() {
		return this.mSource.getTextureWidth();
	}

	@Override
	public int getHeight() {
		return this.mSource.getTextureHeight();
	}
}
