/*
 * Stand-in for AndEngine's bitmap source type, which no registry serves: an image that can be
 * placed in a texture atlas.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {

	public int getTextureWidth();

	public int getTextureHeight();
}
