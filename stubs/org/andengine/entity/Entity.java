/*
 * Stand-in for AndEngine's entity, which no registry serves. It draws nothing: it keeps its
 * children in order, its position and its scale, so that they can be read back.
 */
package org.andengine.entity;

import java.util.ArrayList;

public class Entity {

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/**
	 * An entity that already has a parent is added anyway here; AndEngine throws.
	 */
	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}
}
