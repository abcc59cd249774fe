package com.valdario.lwpnew;

import android.service.wallpaper.WallpaperService;

import com.valdario.lwpnew.wpservice.RainWallpaperActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does the system's part for the wallpaper (creates the service, takes its wallpaper
 * engine and makes it visible), then prints the nine particle layers and the background that the
 * wallpaper built from its preferences. Run with: mvn test -Dtest=StartWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {

	@Test
	public void start() {
		RainWallpaperActivity wallpaper = Robolectric.setupService(RainWallpaperActivity.class);
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		// Becoming visible runs the resume that applies the preferences, so the printout shows
		// them applied.
		engine.onVisibilityChanged(true);

		// Read by name through reflection: renaming these fields breaks this at run time, not at
		// compile time.
		Entity layers = ReflectionHelpers.getField(wallpaper, "PozadinaEmiteri");
		for (int i = 0; i < layers.getChildCount(); i++) {
			BatchedPseudoSpriteParticleSystem layer = (BatchedPseudoSpriteParticleSystem) layers.getChildByIndex(i);
			System.out.println("layer " + (i + 1) + ": " + layer.getRateMinimum() + "-" + layer.getRateMaximum()
					+ " particles a second, at most " + layer.getParticlesMaximum());
		}
		BitmapTextureAtlas background = ReflectionHelpers.getField(wallpaper, "BackgroundTexture");
		// Only the first source is printed; the background atlas is expected to hold a single
		// image.
		System.out.println("background: " + background.getTextureAtlasSources().get(0) + ", "
				+ background.getTextureAtlasSources().get(0).getTextureWidth() + "x"
				+ background.getTextureAtlasSources().get(0).getTextureHeight());
	}
}
