/*
 * Stand-in for AndEngine's sprite, which no registry serves: an entity that keeps its texture
 * region. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
