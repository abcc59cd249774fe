/*
 * Stand-in for AndEngine's texture manager, which no registry serves. Textures are sent to a
 * GPU, and there is none here: a texture keeps its own loaded state.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
