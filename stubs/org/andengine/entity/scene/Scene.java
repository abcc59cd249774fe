/*
 * Stand-in for AndEngine's scene, which no registry serves: the root entity, with the background
 * it is handed.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {

	/**
	 * Starts null and disabled here; AndEngine starts black and enabled.
	 */
	private Background mBackground;
	private boolean mBackgroundEnabled;

	public Background getBackground() {
		return this.mBackground;
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public boolean isBackgroundEnabled() {
		return this.mBackgroundEnabled;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}
}
