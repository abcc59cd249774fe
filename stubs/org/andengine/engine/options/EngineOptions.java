/*
 * Stand-in for AndEngine's engine options, which no registry serves: keeps the orientation and
 * camera it is handed. Full screen and resolution policy need a display, which is not here.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}
}
