/*
 * Stand-in for AndEngine's atlas region factory, which no registry serves: places an image from
 * the assets (under one global base path) or from a source in an atlas, and returns its region.
 * A missing asset is refused with IllegalArgumentException.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}

	/**
	 * AndEngine refuses a path not empty nor ending in a slash; this stub takes any.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		try {
			return createFromSource(pBitmapTextureAtlas, new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath), pX, pY);
		} catch (final IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		pBitmapTextureAtlas.addTextureAtlasSource(pSource, pX, pY);
		return new TextureRegion(pBitmapTextureAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
