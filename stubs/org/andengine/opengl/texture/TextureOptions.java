/*
 * Stand-in for AndEngine's texture options, which no registry serves: the two that are used.
 * Filtering and alpha happen on a GPU, so they hold nothing.
 */
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
