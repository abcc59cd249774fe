/*
 * Stand-in for AndEngine's texture region type, which no registry serves: a rectangle of a
 * texture.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {

	public ITexture getTexture();

	public float getWidth();

	public float getHeight();
}
