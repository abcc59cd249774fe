package com.valdario.lwpnew.wpservice;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

/**
 * A coloured background that holds entities moving at their own rate against the camera, one
 * factor for each axis.
 */
public class ParallaxBackground2d extends Background {

	/**
	 * Kept in attach order; nothing stops the same entity being attached twice.
	 */
	final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float red, float green, float blue) {
		super(red, green, blue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity parallaxEntity) {
		mParallaxEntities.add(parallaxEntity);
	}

	public static class ParallaxBackground2dEntity {

		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final Entity mEntity;

		/**
		 * Each factor applies to its own axis only, and both are fixed once the entity is made.
		 */
		public ParallaxBackground2dEntity(float parallaxFactorX, float parallaxFactorY, Entity entity) {
			mParallaxFactorX = parallaxFactorX;
			mParallaxFactorY = parallaxFactorY;
			mEntity = entity;
		}
	}
}
