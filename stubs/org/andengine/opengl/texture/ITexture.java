/*
 * Stand-in for AndEngine's texture type, which no registry serves.
 */
package org.andengine.opengl.texture;

public interface ITexture {

	public int getWidth();

	public int getHeight();

	public void load();

	public boolean isLoadedToHardware();
}
