/*
 * Stand-in for AndEngine's file bitmap source, which no registry serves: an image file. A file
 * that is missing or holds no image is refused with IllegalArgumentException.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

	private FileBitmapTextureAtlasSource(final File pFile) throws IOException {
		super(pFile.getPath(), new FileInputStream(pFile));
	}

	public static FileBitmapTextureAtlasSource create(final File pFile) {
		try {
			return new FileBitmapTextureAtlasSource(pFile);
		} catch (final IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
