package com.valdario.lwpnew.wpservice;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Base of a live wallpaper built on AndEngine. Creating the service runs the game lifecycle:
 * engine options, engine, resources, scene and its population, each step started by the callback
 * of the one before. The wallpaper engine resumes the game when it becomes visible and pauses it
 * when hidden, and hands its touches on to a service that implements IOnTouchListener.
 * Inside this class "Engine" is WallpaperService.Engine; the game engine is mEngine.
 */
public abstract class TouchLiveWallpaperService extends WallpaperService implements IGameInterface {

	protected org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		// The game engine must exist before the resources are made, since getTextureManager and
		// getVertexBufferObjectManager read mEngine.
		mEngine = onCreateEngine(onCreateEngineOptions());
		try {
			// The scene is created only if the subclass calls this callback; otherwise mEngine
			// keeps no scene.
			onCreateResources(new IGameInterface.OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					createScene();
				}
			});
		} catch (Exception e) {
			// onCreate cannot throw checked exceptions, so any failure is wrapped and creating the
			// service fails.
			throw new IllegalStateException(e);
		}
	}

	private void createScene() {
		try {
			onCreateScene(new IGameInterface.OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(Scene pScene) {
					// Set before populating, so code run during population already finds the scene
					// through mEngine.
					mEngine.setScene(pScene);
					populateScene(pScene);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void populateScene(Scene pScene) {
		try {
			onPopulateScene(pScene, new IGameInterface.OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Engine onCreateEngine() {
		// Every wallpaper engine made here drives the one shared mEngine, so hiding any of them
		// stops the game for all.
		return new TouchWallpaperEngine();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/**
	 * Returns false when the device has no accelerometer.
	 */
	protected boolean enableAccelerationSensor(IAccelerationListener pAccelerationListener) {
		return mEngine.enableAccelerationSensor(this, pAccelerationListener);
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	class TouchWallpaperEngine extends Engine {

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// A wallpaper engine gets no touches unless it asks for them.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				onResumeGame();
			} else {
				onPauseGame();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// A subclass that does not implement IOnTouchListener drops every touch.
			if (TouchLiveWallpaperService.this instanceof IOnTouchListener) {
				((IOnTouchListener) TouchLiveWallpaperService.this).onTouchEvent(event);
			}
		}
	}
}
