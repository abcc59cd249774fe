/*
 * Stand-in for AndEngine's asset bitmap source, which no registry serves: an image in the app's
 * assets. A missing asset throws.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.IOException;

public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

	public AssetBitmapTextureAtlasSource(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		super(pAssetPath, pAssetManager.open(pAssetPath));
	}
}
