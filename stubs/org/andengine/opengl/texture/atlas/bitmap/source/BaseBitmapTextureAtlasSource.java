/*
 * Part of the stand-in for AndEngine, which no registry serves: an image source that reads the
 * image's size from its stream, and throws when the stream holds no image.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final String mPath;
	private final int mTextureWidth;
	private final int mTextureHeight;

	protected BaseBitmapTextureAtlasSource(final String pPath, final InputStream pInputStream) throws IOException {
		this.mPath = pPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStream) {
			BitmapFactory.decodeStream(in, null, options);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("Not an image: " + pPath);
		}
		this.mTextureWidth = options.outWidth;
		this.mTextureHeight = options.outHeight;
	}

	@Override
	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mTextureHeight;
	}

	/**
	 * The asset path or file path that the image came from.
	 */
	@Override
	public String toString() {
		return this.mPath;
	}
}
