/*
 * Drives RainWallpaperActivity under Robolectric as the system would: setupService creates the
 * service, onCreateEngine and onVisibilityChanged show it, and resume writes preferences and then
 * hides and shows the wallpaper, so the pause and resume path takes them up. The tests read the
 * service's fields and the stub Engine's scene, camera and sensor registration. Through these they
 * check the nine particle layers, the background, tilt parallax, drag panning, the double tap and
 * rotation scaling.
 */
package com.valdario.lwpnew.wpservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;

import com.valdario.lwpnew.FullScreenViewActivity;
import com.valdario.lwpnew.helper.UIApplication;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.RangeParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.initializer.XYRangeParticleInitializer;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class RainWallpaperActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application application;
	private SharedPreferences prefs;
	private ShadowSensorManager sensors;
	private RainWallpaperActivity wallpaper;
	/**
	 * The wallpaper engine from the last start; touch, resume and doubleTap go through it, so they
	 * need start first.
	 */
	private WallpaperService.Engine engine;

	@Before
	public void setUp() {
		application = RuntimeEnvironment.getApplication();
		prefs = application.getSharedPreferences(UIApplication.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		sensors = shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE));
		// The stub Engine registers for readings only when a default accelerometer exists, so
		// without this sensor hasListener would stay false and tilt could reach no listener.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** What the system does: creates the service, takes its wallpaper engine and shows it. */
	private void start() {
		// setupService runs onCreate, which in TouchLiveWallpaperService builds options, engine,
		// resources and scene in that order, before any wallpaper engine exists.
		wallpaper = Robolectric.setupService(RainWallpaperActivity.class);
		engine = wallpaper.onCreateEngine();
		// Becoming visible calls onResumeGame, the point where the tests expect the preferences to
		// be read.
		engine.onVisibilityChanged(true);
	}

	/** Writes string preferences as key, value pairs, then hides and shows the wallpaper again. */
	private void resume(String... keysAndValues) {
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		// commit writes at once, so the values are in place before the pause and resume that
		// follow.
		editor.commit();
		// False and then true runs onPauseGame and then onResumeGame; called with no pairs, resume
		// only cycles the wallpaper.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
	}

	private File imageFile() throws Exception {
		// newFile throws if photo.jpg already exists in the folder, so a test can call this only
		// once unless it moves the file away first.
		File file = folder.newFile("photo.jpg");
		// The copy is the bundled bg2, a JPEG that the decoder can read, but placed under a path
		// outside the assets.
		try (InputStream in = application.getAssets().open("gfx/bg2.jpg")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	private void touch(int action, float x) {
		// Both downTime and eventTime are 0 and y is always 100; only x and the action vary, and
		// the tests put time between touches only by idling the main looper.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	/** The one initializer of this type on the layer. */
	@SuppressWarnings("unchecked")
	private static <T extends IParticleInitializer<Entity>> T only(Class<T> type, BatchedPseudoSpriteParticleSystem layer) {
		// Fails on a second match as well as on none, so a rebuild that adds an initializer
		// without dropping the old one fails the test.
		T found = null;
		for (IParticleInitializer<Entity> initializer : layer.getParticleInitializers()) {
			if (type.isInstance(initializer)) {
				assertNull("two " + type.getSimpleName() + "s on one layer", found);
				found = (T) initializer;
			}
		}
		assertNotNull(found);
		return found;
	}

	private static void assertLayer(float min, float max, int cap, BatchedPseudoSpriteParticleSystem layer) {
		assertEquals(min, layer.getRateMinimum(), 0);
		assertEquals(max, layer.getRateMaximum(), 0);
		assertEquals(cap, layer.getParticlesMaximum());
	}

	private static void assertRange(float min, float max, RangeParticleInitializer<Entity> range) {
		assertEquals(min, range.getMinValue(), 0);
		assertEquals(max, range.getMaxValue(), 0);
	}

	private static void assertXY(float minX, float maxX, float minY, float maxY, XYRangeParticleInitializer<Entity> range) {
		assertRange(minX, maxX, range);
		assertEquals(minY, range.getMinY(), 0);
		assertEquals(maxY, range.getMaxY(), 0);
	}

	/** Where the image in the background's atlas came from. */
	private String background() {
		// Goes from the sprite's texture region to its atlas, which must hold exactly one source;
		// the tests expect its toString to be the asset path or the file path the image came from.
		BitmapTextureAtlas atlas = (BitmapTextureAtlas) wallpaper.bg.getTextureRegion().getTexture();
		assertEquals(1, atlas.getTextureAtlasSources().size());
		return atlas.getTextureAtlasSources().get(0).toString();
	}

	private Intent doubleTap() {
		touch(MotionEvent.ACTION_DOWN, 100);
		// No clock time passes between the two downs, so they fall inside the double-tap window;
		// getNextStartedActivity returns null when nothing was started, which the timeout and
		// preview checks rely on.
		touch(MotionEvent.ACTION_DOWN, 100);
		return shadowOf(application).getNextStartedActivity();
	}

	@Test
	public void startBuildsTheSceneFromTheDefaults() {
		wallpaper = Robolectric.setupService(RainWallpaperActivity.class);
		// Service creation alone registers the engine with the accelerometer; the end of this test
		// expects the first resume, with optionParallax unset, to remove it again.
		assertTrue(sensors.hasListener(wallpaper.mEngine));
		wallpaper.onCreateEngine().onVisibilityChanged(true);

		// 320x470 portrait: the long side is 1280, the short side 1280 * 320 / 470.
		EngineOptions options = wallpaper.mEngine.getEngineOptions();
		// 1280 * 320 / 470 is 871.49, so the camera is 871 wide.
		assertEquals(871, options.getCamera().getWidth(), 0);
		assertEquals(1280, options.getCamera().getHeight(), 0);
		assertEquals(ScreenOrientation.PORTRAIT_SENSOR, options.getScreenOrientation());
		assertTrue(options.getRenderOptions().isDithering());

		Entity layers = wallpaper.mEngine.getScene().getChildByIndex(0);
		assertSame(wallpaper.PozadinaEmiteri, layers);
		assertEquals(9, layers.getChildCount());
		for (int i = 0; i < 9; i++) {
			BatchedPseudoSpriteParticleSystem layer = (BatchedPseudoSpriteParticleSystem) layers.getChildByIndex(i);
			assertTrue(layer.getTextureRegion().getTexture().isLoadedToHardware());
		}
		// "medium" density, "normal" speed, "down".
		assertLayer(45, 50, 600, wallpaper.particleSystemRainNajmanji);
		assertLayer(20, 30, 400, wallpaper.particleSystemRainSrednji);
		assertSame(wallpaper.RainEmiterOdozgo, wallpaper.particleSystemRainNajmanji.getParticleEmitter());
		assertXY(0, 0, 1600, 1700, only(VelocityParticleInitializer.class, wallpaper.particleSystemRainNajveci));
		assertLayer(2, 4, 12, wallpaper.particleSystemRainDropKlizi4);
		assertXY(0, 0, 45, 80, only(VelocityParticleInitializer.class, wallpaper.particleSystemRainDropKlizi4));
		assertLayer(3, 8, 25, wallpaper.particleSystemRainDropStaticni7);

		// The bundled bg1 in the tinted parallax background, centred on the short side.
		assertSame(wallpaper.parallaxBackground, wallpaper.mEngine.getScene().getBackground());
		assertTrue(wallpaper.mEngine.getScene().isBackgroundEnabled());
		assertSame(wallpaper.bg, wallpaper.parallaxBackground.mParallaxEntities.get(0).mEntity);
		assertEquals(-203, wallpaper.bg.getX(), 0);
		assertEquals("gfx/bg1.jpg", background());
		assertTrue(wallpaper.bg.getTextureRegion().getTexture().isLoadedToHardware());
		// Position 0 stands for bg1, the same numbering that FullScreenViewActivity turns back
		// into gfx/bg1.jpg.
		assertEquals(0, wallpaper.intent.getIntExtra("position", -1));
		// Resumed with "optionParallax" unset: the accelerometer is off again.
		assertFalse(sensors.hasListener(wallpaper.mEngine));
		assertTrue(wallpaper.mEngine.isRunning());
	}

	@Test
	public void resumeAppliesTheSettings() throws Exception {
		start();
		File photo = imageFile();
		// A boolean, so it is written here rather than through resume, which puts only strings.
		prefs.edit().putBoolean("optionParallax", true).commit();
		resume("optionDensity", "high", "optionDirection", "left", "optionSpeed", "fast",
				"optionBackground", photo.getPath(), "optionParallaxEffect", "small");

		BatchedPseudoSpriteParticleSystem rain = wallpaper.particleSystemRainNajveci;
		// With density high the largest layer makes 20 to 40 particles a second, capped at 300;
		// direction left moves the velocity onto x, and speed fast sets it to -1800 to -1900.
		assertLayer(20, 40, 300, rain);
		assertSame(wallpaper.RainEmiterLevo, rain.getParticleEmitter());
		assertXY(-11, -13, 0, 0, only(AccelerationParticleInitializer.class, rain));
		assertRange(90, 90, only(RotationParticleInitializer.class, rain));
		assertXY(-1800, -1900, 0, 0, only(VelocityParticleInitializer.class, rain));
		// The rebuilt largest layer is still the third child, so the drawing order of the nine
		// layers holds.
		assertSame(rain, wallpaper.PozadinaEmiteri.getChildByIndex(2));

		// Drops follow the rain's density and speed.
		assertLayer(4, 6, 18, wallpaper.particleSystemRainDropKlizi6);
		assertRange(90, 90, only(RotationParticleInitializer.class, wallpaper.particleSystemRainDropKlizi6));
		assertXY(-40, -80, 0, 0, only(VelocityParticleInitializer.class, wallpaper.particleSystemRainDropKlizi6));
		assertLayer(4, 5, 18, wallpaper.particleSystemRainDropStaticni9);

		// Parallax effect small gives a shift of 10, against 20 by default and 28 for large in the
		// tilt test.
		assertEquals(10, wallpaper.pomeraj);
		assertTrue(sensors.hasListener(wallpaper.mEngine));
		// With a file as background the intent carries gallery, which FullScreenViewActivity
		// prefers over position.
		assertEquals(photo.getPath(), wallpaper.intent.getStringExtra("gallery"));
		assertEquals(photo.getPath(), background());

		prefs.edit().putBoolean("optionParallax", false).commit();
		resume();
		// Parallax switched off and a resume must unregister the engine from the accelerometer.
		assertFalse(sensors.hasListener(wallpaper.mEngine));
	}

	@Test
	public void tiltIsRoundedSwappedOutOfPortraitAndKeptPastTheThreshold() {
		prefs.edit().putBoolean("optionParallax", true).commit();
		start();
		// 0.456 rounds to 0.46 at two places and -0.304 to -0.3; both axes lie past the 0.15
		// threshold, so both are kept as the last tilt.
		tilt(0.456f, -0.304f);
		assertEquals(0.46f, wallpaper.pomerajXPrethodni, 0);
		assertEquals(-0.3f, wallpaper.pomerajYPrethodni, 0);
		assertEquals(20, wallpaper.pomeraj);

		// One axis within ±0.15 leaves the last tilt as it was.
		tilt(0.5f, 0.1f);
		// The raw y is still stored; only the previous values are held back.
		assertEquals(0.1f, wallpaper.pomerajY, 0);
		assertEquals(0.46f, wallpaper.pomerajXPrethodni, 0);
		assertEquals(-0.3f, wallpaper.pomerajYPrethodni, 0);

		// ROTATION_90 is a landscape rotation, where x and y are swapped: the reading (0.2, -0.6)
		// becomes x -0.6 and y 0.2.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		// Written without a resume, so the 28 for large shows that the test expects the effect to
		// be read again on each reading.
		prefs.edit().putString("optionParallaxEffect", "large").commit();
		tilt(0.2f, -0.6f);
		assertEquals(-0.6f, wallpaper.pomerajXPrethodni, 0);
		assertEquals(0.2f, wallpaper.pomerajYPrethodni, 0);
		assertEquals(28, wallpaper.pomeraj);
	}

	private void tilt(float x, float y) {
		Sensor accelerometer = ((SensorManager) application.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The shadow hands the event to every registered listener, here the stub Engine, which
		// passes it on to the wallpaper as AccelerationData; z is about gravity and takes no part
		// in the checks.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] {x, y, 9.8f}).setTimestamp(1).build());
	}

	@Test
	public void doubleTapOpensTheFullScreenViewOutsideThePreview() {
		start();
		Intent opened = doubleTap();
		assertEquals(FullScreenViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(0, opened.getIntExtra("position", -1));
		assertTrue(opened.getBooleanExtra("doubleTap", false));
		// A service has no task of its own, so an activity started from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// A second touch after the 200 ms window is a new first touch.
		touch(MotionEvent.ACTION_DOWN, 100);
		// idleFor moves Robolectric's clock on by 250 ms, past the 200 ms window, so the next down
		// starts a new pair.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		touch(MotionEvent.ACTION_DOWN, 100);
		assertNull(shadowOf(application).getNextStartedActivity());

		// Another 250 ms, so the first down of the preview check does not pair with the last touch
		// above.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		prefs.edit().putBoolean("preview", true).commit();
		resume();
		// With preview true and resumed, a double tap must start nothing.
		assertNull(doubleTap());
	}

	@Test
	public void dragInPortraitPansTheCameraAndBackgroundWithinLimits() {
		start();
		Camera camera = wallpaper.mEngine.getEngineOptions().getCamera();
		float centre = camera.getCenterX();
		touch(MotionEvent.ACTION_DOWN, 500);
		touch(MotionEvent.ACTION_MOVE, 490);
		// A move of 10 to the left adds 3 to the camera centre and takes 5 off the background's x,
		// from -203 to -208.
		assertEquals(centre + 3, camera.getCenterX(), 0);
		assertEquals(-208, wallpaper.bg.getX(), 0);

		// Left until the background's right edge: x stops at -2 * offset + 1 or just past it.
		for (int x = 480; x > 0; x -= 5) {
			touch(MotionEvent.ACTION_MOVE, x);
		}
		// The assertions fix the limit: 40 panning moves of -5 take x from -208 to -408, and the
		// camera has moved 41 times in all, the first move included.
		assertEquals(-408, wallpaper.bg.getX(), 0);
		assertEquals(centre + 41 * 3, camera.getCenterX(), 0);

		// Right until x reaches -4 or more.
		for (int x = 500; x < 1000; x += 5) {
			touch(MotionEvent.ACTION_MOVE, x);
		}
		// Back the other way, 81 moves of +5 take x from -408 to -3, and the camera centre loses
		// 81 * 3.
		assertEquals(-3, wallpaper.bg.getX(), 0);
		assertEquals(centre + 41 * 3 - 81 * 3, camera.getCenterX(), 0);
	}

	@Test
	public void dragInLandscapeMovesNothing() {
		// These qualifiers make the display wider than tall, so the wallpaper builds for landscape
		// with 1280 as the width.
		RuntimeEnvironment.setQualifiers("w470dp-h320dp");
		start();
		assertEquals(ScreenOrientation.LANDSCAPE_SENSOR, wallpaper.mEngine.getEngineOptions().getScreenOrientation());
		assertEquals(1280, wallpaper.mEngine.getEngineOptions().getCamera().getWidth(), 0);
		// In landscape the background's offset lies on y, -203 as on x in portrait.
		assertEquals(-203, wallpaper.bg.getY(), 0);
		touch(MotionEvent.ACTION_DOWN, 500);
		touch(MotionEvent.ACTION_MOVE, 400);
		// A horizontal drag of 100 leaves x at 0.
		assertEquals(0, wallpaper.bg.getX(), 0);
	}

	private void rotate(int orientation) {
		// A copy of the current configuration with only the orientation changed, handed straight
		// to onConfigurationChanged as the system would.
		Configuration config = new Configuration(application.getResources().getConfiguration());
		config.orientation = orientation;
		wallpaper.onConfigurationChanged(config);
	}

	@Test
	public void rotationScalesTheSceneAgainstTheBuiltOrientation() throws Exception {
		// bg2 lets the double tap after the rotations show that the extras survived: position 1.
		prefs.edit().putString("optionBackground", "bg2").commit();
		start();
		rotate(Configuration.ORIENTATION_LANDSCAPE);
		Entity layers = wallpaper.PozadinaEmiteri;
		// Built in portrait at 320x470, landscape squeezes x to 320/470 + 0.002, stretches y by
		// 470/320 (about 1.469) and moves the layers up by 340.
		assertEquals(320f / 470 + 0.002f, layers.getScaleX(), 1e-6);
		assertEquals(470f / 320, layers.getScaleY(), 1e-6);
		assertEquals(-340, layers.getY(), 0);
		assertEquals(470f / 320, wallpaper.bg.getScaleY(), 1e-6);
		rotate(Configuration.ORIENTATION_PORTRAIT);
		// Back in the built orientation, the scale returns to 1 and the offset to 0.
		assertEquals(1, layers.getScaleX(), 0);
		assertEquals(0, layers.getY(), 0);
		assertEquals(1, wallpaper.bg.getScaleY(), 0);
		// Back in the built orientation, the double tap keeps its extras and the drag the engine's camera.
		assertEquals(1, doubleTap().getIntExtra("position", -1));
		Camera camera = wallpaper.mEngine.getEngineOptions().getCamera();
		float centre = camera.getCenterX();
		touch(MotionEvent.ACTION_DOWN, 500);
		touch(MotionEvent.ACTION_MOVE, 490);
		assertEquals(centre + 3, camera.getCenterX(), 0);

		String photo = imageFile().getPath();
		prefs.edit().putString("optionBackground", photo).commit();
		// The second build is in landscape with a file background, so the scaling runs the other
		// way and the intent carries gallery.
		RuntimeEnvironment.setQualifiers("w470dp-h320dp");
		start();
		rotate(Configuration.ORIENTATION_PORTRAIT);
		assertEquals(470f / 320, wallpaper.PozadinaEmiteri.getScaleX(), 1e-6);
		assertEquals(-340, wallpaper.PozadinaEmiteri.getX(), 0);
		// Java int division: (470 - 700) / 4 is -230 / 4, which truncates to -57, so the expected
		// correction is 3.
		assertEquals((470 - 700) / 4 + 60, wallpaper.correction, 0);
		rotate(Configuration.ORIENTATION_LANDSCAPE);
		assertEquals(photo, doubleTap().getStringExtra("gallery"));
	}

	@Test
	public void rotationBeforeTheSceneIsBuiltCreatesIt() {
		// get() without create leaves onCreate uncalled, so no scene exists yet when the
		// configuration changes.
		RainWallpaperActivity unbuilt = Robolectric.buildService(RainWallpaperActivity.class).get();
		Configuration config = new Configuration(application.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		unbuilt.onConfigurationChanged(config);
		// The test expects onConfigurationChanged to build the whole scene of nine layers and set
		// it on the engine itself.
		assertEquals(9, unbuilt.PozadinaEmiteri.getChildCount());
		assertSame(unbuilt.PozadinaEmiteri, unbuilt.mEngine.getScene().getChildByIndex(0));
	}

	@Test
	public void pauseStopsTheEngineAndSensorAndDestroyStopsTheService() {
		start();
		// Hiding runs onPauseGame, which stops the stub engine; the test also expects the
		// accelerometer listener to be gone.
		engine.onVisibilityChanged(false);
		assertFalse(wallpaper.mEngine.isRunning());
		assertFalse(sensors.hasListener(wallpaper.mEngine));
		wallpaper.onDestroy();
		// isStoppedBySelf is true only if the service called stopSelf, which onDestroy is expected
		// to do.
		assertTrue(shadowOf(wallpaper).isStoppedBySelf());
	}

	@Test
	public void precisionRoundsHalfDownRandIntIsInclusiveAndRotationsAreNamed() {
		// 0.125 at two places gives 0.12, so an exact half goes down; 0.126 goes up to 0.13.
		assertEquals(0.12f, RainWallpaperActivity.precision(2, 0.125f), 0);
		assertEquals(0.13f, RainWallpaperActivity.precision(2, 0.126f), 0);
		// -0.25 at one place gives -0.2, so a negative half moves toward zero.
		assertEquals(-0.2f, RainWallpaperActivity.precision(1, -0.25f), 0);

		boolean low = false, high = false;
		// 200 draws from 3, 4 and 5: the chance of missing either end is at most 2 * (2/3)^200,
		// small enough to treat a miss as a failure.
		for (int i = 0; i < 200; i++) {
			int value = RainWallpaperActivity.randInt(3, 5);
			assertTrue(value >= 3 && value <= 5);
			low |= value == 3;
			high |= value == 5;
		}
		assertTrue(low && high);

		start();
		String[] names = {"portrait", "landscape", "reverse portrait", "reverse landscape"};
		for (int rotation = 0; rotation < 4; rotation++) {
			// Rotations 0 to 3 are Surface.ROTATION_0, ROTATION_90, ROTATION_180 and ROTATION_270,
			// named in that order.
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
			assertEquals(names[rotation], wallpaper.getRotation(wallpaper));
		}
	}

	@Test
	public void backgroundComesFromAFileOrTheBundledAssets() throws Exception {
		// A file whose path holds the letters "bg" is still a file.
		File photo = new File(folder.newFolder("bg photos"), "photo.jpg");
		// renameTo reports failure only by returning false, hence the assert before the path is
		// used.
		assertTrue(imageFile().renameTo(photo));
		prefs.edit().putString("optionBackground", photo.getPath()).commit();
		start();
		assertEquals(photo.getPath(), background());
		assertEquals(photo.getPath(), wallpaper.intent.getStringExtra("gallery"));

		// The asset base path is global: a resume sets it back when something changed it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("other/");
		resume("optionBackground", "bg2");
		assertEquals("gfx/bg2.jpg", background());
		// bg2 is position 1, and the switch away from a file must drop gallery from the intent.
		assertEquals(1, wallpaper.intent.getIntExtra("position", -1));
		assertFalse(wallpaper.intent.hasExtra("gallery"));
	}

	@Test
	public void resumeRebuildsLayersOnlyForANewDensityOrDirection() {
		start();
		BatchedPseudoSpriteParticleSystem rain = wallpaper.particleSystemRainNajmanji;
		BatchedPseudoSpriteParticleSystem drops = wallpaper.particleSystemRainDropKlizi5;
		// Speed alone keeps the same layer objects and changes only their velocities: 300 to 350
		// for slow rain and 45 to 60 for slow drops.
		resume("optionSpeed", "slow");
		assertSame(rain, wallpaper.particleSystemRainNajmanji);
		assertSame(drops, wallpaper.particleSystemRainDropKlizi5);
		assertXY(0, 0, 300, 350, only(VelocityParticleInitializer.class, rain));
		assertXY(0, 0, 45, 60, only(VelocityParticleInitializer.class, drops));

		// A direction change replaces the layers, so the field is read again; right puts the
		// velocity on +x with rotation -90.
		resume("optionDirection", "right");
		rain = wallpaper.particleSystemRainNajmanji;
		assertSame(wallpaper.RainEmiterDesno, rain.getParticleEmitter());
		assertRange(-90, -90, only(RotationParticleInitializer.class, rain));
		assertXY(300, 350, 0, 0, only(VelocityParticleInitializer.class, rain));
		assertRange(-90, -90, only(RotationParticleInitializer.class, wallpaper.particleSystemRainDropKlizi5));
		// Still nine children after the rebuild, so the old layers were taken out as the new ones
		// went in.
		assertEquals(9, wallpaper.PozadinaEmiteri.getChildCount());
	}

	@Test
	public void mendedSlipsInTheSettings() throws Exception {
		start();
		// "medium" gives the largest rain layer its own values, between "low" and "high".
		assertLayer(10, 20, 200, wallpaper.particleSystemRainNajveci);

		// A density change alone reaches the drop layers.
		resume("optionDensity", "low");
		// Low gives 1 to 2 drops a second, capped at 6; high gives 4 to 6, capped at 18, as in the
		// left, high case above.
		assertLayer(1, 2, 6, wallpaper.particleSystemRainDropKlizi4);
		resume("optionDensity", "high");
		assertLayer(4, 6, 18, wallpaper.particleSystemRainDropKlizi4);
		assertLayer(4, 9, 25, wallpaper.particleSystemRainDropStaticni7);

		// "fast" has the magnitudes of "fast" "down" in every direction.
		resume("optionSpeed", "fast", "optionDirection", "up");
		// Up negates y: -500 to -550 for the finest layer and -1000 to -1100 for the middle one.
		assertXY(0, 0, -500, -550, only(VelocityParticleInitializer.class, wallpaper.particleSystemRainNajmanji));
		assertXY(0, 0, -1000, -1100, only(VelocityParticleInitializer.class, wallpaper.particleSystemRainSrednji));

		// Only one of "position" and "gallery" reaches the full-screen view.
		resume("optionBackground", "bg2");
		// An asset and then a file in consecutive resumes must leave no position behind.
		resume("optionBackground", imageFile().getPath());
		Intent opened = doubleTap();
		assertTrue(opened.hasExtra("gallery"));
		assertFalse(opened.hasExtra("position"));
	}
}
