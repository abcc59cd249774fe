/*
 * Runs a live wallpaper that draws animated rain and water drops over a background image with
 * AndEngine. The engine calls onCreateEngineOptions, onCreateEngine, onCreateResources,
 * onCreateScene and onPopulateScene in turn. Together they size a camera whose longer side is 1280
 * units, load the textures, build nine particle layers and group them under one entity in front of
 * a sprite background. Each resume rereads the shared preferences, rebuilds the layers for density
 * and direction, swaps in velocity initializers for speed and reloads the background into its
 * atlas. Orientation changes rescale the layers and the background, touch moves pan the camera
 * while the screen is portrait, and a double tap opens a full-screen view.
 */
package com.valdario.lwpnew.wpservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.view.MotionEventCompat;

import com.valdario.lwpnew.FullScreenViewActivity;
import com.valdario.lwpnew.R;
import com.valdario.lwpnew.helper.UIApplication;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface;

/**
 * Acts as the engine's lifecycle callbacks and also as its accelerometer, preference and touch
 * listener. All state is kept in instance fields except MODE, which is static. The fields are read
 * and written from several callbacks, so the order in which the engine calls them matters for
 * which values are current.
 */
public class RainWallpaperActivity extends TouchLiveWallpaperService implements IAccelerationListener, SharedPreferences.OnSharedPreferenceChangeListener, IOnTouchListener {

	private static final int MAX_FRAMES_PER_SECOND = 30;
    /**
     * Preference values as last read in onCreateScene or onResumeGame: rain speed, density and
     * direction, then drop speed and density, which are plain copies of the rain speed and
     * density, and the background key. The background key is either an asset name starting with
     * "bg" or a file path.
     */
    String RainBrzina, RainDensity, RainDirection, RainDropsBrzina, RainDropsDensity, pozadina; 
    /**
     * Opened from UIApplication.SHARED_PREFS_NAME in private mode, and opened again in
     * onCreateResources, onCreateScene and onResumeGame.
     */
    private SharedPreferences mPrefs;
    /**
     * "small" and "medium" are matched ignoring case; any other value counts as the largest step
     * in onAccelerationChanged.
     */
    String ParallaxPomeraj; 
    /**
     * Boxed value from "optionParallax" with a default of false, unboxed in onResumeGame to decide
     * whether the accelerometer stays on.
     */
    Boolean Parallax;
    
    /**
     * Holds the last string produced by getRotation: "portrait", "landscape", "reverse portrait"
     * or "reverse landscape".
     */
    String orientation;
    
	private Scene mScene;
	/**
	 * The camera that touch dragging moves; onConfigurationChanged reassigns it to the camera held
	 * by the engine's options.
	 */
	private SmoothCamera sCamera;
	
	/**
	 * 0 when the display was taller than wide at the last onCreateEngineOptions call, 1 when
	 * wider. onConfigurationChanged chooses its branches from it, so it records the orientation
	 * the camera was sized for rather than the current one.
	 */
	private static int MODE = 0;
    /**
     * Display width and height in pixels, refreshed in several callbacks; onTouchEvent allows
     * dragging only while sirina < visina.
     */
    int sirina,visina;
	/**
	 * Camera size in world units, with the longer side fixed at 1280 and the shorter side scaled
	 * to keep the display's aspect ratio.
	 */
	private int CAMERA_WIDTH, CAMERA_HEIGHT;
	ParallaxBackground2d parallaxBackground;
    EngineOptions options;
    FileBitmapTextureAtlasSource fileTextureSource;
	/**
	 * A 1280 x 1280 atlas that holds the background image at (0, 0); onResumeGame clears it and
	 * adds the image again.
	 */
	private BitmapTextureAtlas BackgroundTexture;
	/**
	 * Region created once in onCreateResources and given to the bg sprite; onResumeGame does not
	 * replace it.
	 */
	ITextureRegion textureRegion;
	/**
	 * Reused for every launch of the full-screen view, so its extras build up across calls;
	 * onResumeGame keeps only one of "position" and "gallery".
	 */
	Intent intent = new Intent();
	Sprite bg;
	DisplayMetrics displayMetrics;
	/**
	 * The shorter camera side, computed as 1280 times short side over long side with integer
	 * division.
	 */
	int CAM;
	
	/**
	 * Short-to-long and long-to-short display ratios, the short one raised by 0.002.
	 * onConfigurationChanged scales the background and layers by them when the screen turns away
	 * from the MODE orientation.
	 */
	float aspectPort, aspectLand;

	/**
	 * Density and direction values from the last rebuild, compared by the two density methods to
	 * skip rebuilding when nothing changed. TrenutnaBrzinaKisa is written by
	 * promenaParticlaRainSpeed.
	 */
	String TrenutnaBrzinaKisa = "";
	String TrenutnaGustinaKisa = "";
	String TrenutnaGustinaKapljice = "";
	String TrenutniSmer = "";
	String TrenutniSmerKapljica = "";
	
	/**
	 * Step sizes per touch move event: the camera centre moves by move (3) and the background
	 * sprite by move_b (5).
	 */
	float move = 3;
	float move_b = 5;
	/**
	 * Extra allowance subtracted from bg's x in the leftward drag limit; 0 until a MODE 1 screen
	 * turns to portrait.
	 */
	float correction = 0;
	/**
	 * Finger x at the last drag step; it is updated only when a step is taken.
	 */
	float startX = 0;
	/**
	 * Half of the camera's spare length on the long side, minus one. It centres the 1280-unit
	 * background across the shorter camera side and bounds the drag.
	 */
	int offset;
	
	/**
	 * Accelerometer readings rounded to two decimals, with the axes swapped when the rotation is
	 * not "portrait".
	 */
	float pomerajX = 0;
	float pomerajY = 0;
	
	/**
	 * Last reading in which both axes exceeded 0.15 in magnitude, that is, a clearly diagonal
	 * tilt.
	 */
	float pomerajXPrethodni = 0;
	float pomerajYPrethodni = 0;
	
	/**
	 * Parallax step chosen from ParallaxPomeraj: 12/20/28 in onAccelerationChanged and 10/20/30 in
	 * onResumeGame.
	 */
	int pomeraj;
	    	
	/**
	 * Textures 1 to 3 feed the three falling rain layers, 4 to 6 the sliding drop layers and 7 to
	 * 9 the static drop layers.
	 */
	private ITexture mRainParticle1;
	private ITexture mRainParticle2;
	private ITexture mRainParticle3;
	private ITexture mRainDropParticle4;
	private ITexture mRainDropParticle5;
	private ITexture mRainDropParticle6;
	private ITexture mRainDropParticle7;
	private ITexture mRainDropParticle8;
	private ITexture mRainDropParticle9;
	
	private ITextureRegion mRainParticleRegion1;
	private ITextureRegion mRainParticleRegion2;
	private ITextureRegion mRainParticleRegion3;
	private ITextureRegion mRainDropParticleRegion4;
	private ITextureRegion mRainDropParticleRegion5;
	private ITextureRegion mRainDropParticleRegion6;
	private ITextureRegion mRainDropParticleRegion7;
	private ITextureRegion mRainDropParticleRegion8;
	private ITextureRegion mRainDropParticleRegion9;
	
	/**
	 * The density methods replace these with new objects, so a reference kept elsewhere can point
	 * at a layer that is no longer attached to PozadinaEmiteri.
	 */
	BatchedPseudoSpriteParticleSystem particleSystemRainNajmanji;
	BatchedPseudoSpriteParticleSystem particleSystemRainSrednji;
	BatchedPseudoSpriteParticleSystem particleSystemRainNajveci;	
	BatchedPseudoSpriteParticleSystem particleSystemRainDropKlizi4;
	BatchedPseudoSpriteParticleSystem particleSystemRainDropKlizi5;
	BatchedPseudoSpriteParticleSystem particleSystemRainDropKlizi6;
	BatchedPseudoSpriteParticleSystem particleSystemRainDropStaticni7;
	BatchedPseudoSpriteParticleSystem particleSystemRainDropStaticni8;
	BatchedPseudoSpriteParticleSystem particleSystemRainDropStaticni9;
	
	/**
	 * Spawn rate range, in particles per second, for each rain layer. The starting values equal
	 * those of the "medium" density branch.
	 */
	private float MinNajmanjiRain = 45;
	private float MaxNajmanjiRain = 50;
	private float MinSrednjiRain = 20;
	private float MaxSrednjiRain = 30;	
	private float MinNajveciRain = 10;
	private float MaxNajveciRain = 20;

	/**
	 * Spawn rate ranges for the three sliding drop layers; the starting values match the "medium"
	 * drop density branch.
	 */
	private float MinRainDrops4 = 2;
	private float MaxRainDrops4 = 4;
	private float MinRainDrops5 = 2;
	private float MaxRainDrops5 = 3;
	private float MinRainDrops6 = 1;
	private float MaxRainDrops6 = 3;
	
	/**
	 * Maximum live particles per rain layer; "medium" values at start, 300/200/100 for low and
	 * 900/600/300 for high.
	 */
	private int MaxBrojCesticaNajmanji = 600;
	private int MaxBrojCesticaSrednji = 400;
	private int MaxBrojCesticaNajveci = 200;

	/**
	 * Maximum live particles per sliding drop layer: 6 for low, 12 for medium, 18 for high.
	 */
	private int MaxBrojCesticaRainDrops4 = 12;
	private int MaxBrojCesticaRainDrops5 = 12;
	private int MaxBrojCesticaRainDrops6 = 12;
	
	/**
	 * AndEngine's RectangleParticleEmitter takes centre x, centre y, width and height. This one is
	 * used by the three rain layers built in onCreateScene until a density rebuild chooses an
	 * emitter by direction.
	 */
	RectangleParticleEmitter RainEmiter = new RectangleParticleEmitter(500, -350, 1280, -320);
	/**
	 * Centred at (640, 640) with a 1280 x 1280 size, so drops spawn anywhere in the 0 to 1280
	 * square on both axes.
	 */
	RectangleParticleEmitter RainDropEmiterStatic = new RectangleParticleEmitter(640, 640, 1280, 1280);

	/**
	 * Direction emitters used by promenaParticlaRainDensity: "right" spawns near x = -100, "left"
	 * near x = 1280, "down" above the top and "up" at y = 1000.
	 */
	RectangleParticleEmitter RainEmiterDesno = new RectangleParticleEmitter(-100, 640, 10, 1280);
	RectangleParticleEmitter RainEmiterLevo = new RectangleParticleEmitter(1280, 640, 10, 1280);
	RectangleParticleEmitter RainEmiterOdozgo = new RectangleParticleEmitter(500, -350, 1280, -320);
	RectangleParticleEmitter RainEmiterOdozdo = new RectangleParticleEmitter(500, 1000, 1280, 10);
	
	/**
	 * Kept as fields so the next speed change can remove exactly these objects from the rain
	 * layers before adding new ones.
	 */
	private VelocityParticleInitializer<Entity> SmallBrzinaRain;
	private VelocityParticleInitializer<Entity> MediumBrzinaRain;
	private VelocityParticleInitializer<Entity> LargeBrzinaRain;

	/**
	 * Velocity initializers currently on the three sliding drop layers, held for later removal in
	 * promenaParticlaRainDropsSpeed.
	 */
	private VelocityParticleInitializer<Entity> SmallBrzinaRainDrops;
	private VelocityParticleInitializer<Entity> MediumBrzinaRainDrops;
	private VelocityParticleInitializer<Entity> LargeBrzinaRainDrops;
	
	/**
	 * Parent of all nine particle layers. It is scaled and moved as one unit on orientation
	 * changes, and it stays null until onPopulateScene runs.
	 */
	Entity PozadinaEmiteri;
	/**
	 * Created when the service is constructed, so it posts to that thread's looper; used only to
	 * reset the tap counter.
	 */
	Handler handler = new Handler();
	/**
	 * Counts ACTION_DOWN events inside the 200 ms window; reaching 2 counts as a double tap.
	 */
	int doubleTap = 0;
	/**
	 * From the "preview" preference; when true a double tap does not open the full-screen view.
	 */
	boolean preview = false;	
	
    /**
     * Sizes the camera so the longer screen side is 1280 units. For a 1080 x 1920 portrait
     * display: CAM = 1280 * 1080 / 1920 = 720, so the camera is 720 x 1280, offset = (1280 - 720)
     * / 2 - 1 = 279 and MODE = 0. A 1920 x 1080 landscape display gives the same numbers with the
     * axes exchanged and MODE = 1. onConfigurationChanged calls it again only to refresh these
     * fields.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {      
    	displayMetrics = new DisplayMetrics();
    	WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        sirina = displayMetrics.widthPixels;
        visina = displayMetrics.heightPixels;
        
        // A square display takes the else branch and is treated as portrait with CAM = 1280.
        if (sirina > visina){
        	CAM = 1280 * visina / sirina;
        	CAMERA_WIDTH = 1280;
    		CAMERA_HEIGHT = CAM;	    		
    		offset = ((CAMERA_WIDTH - CAMERA_HEIGHT) / 2) - 1;
    		MODE = 1;
    		
    		// AndEngine's SmoothCamera takes x, y, width, height, the largest x and y speed and
    		// the largest zoom change per second, so camera moves are eased toward their target
    		// rather than applied at once.
    		sCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 1000, 1000, 0.1f);
    		// The first argument asks for fullscreen; the ratio policy keeps the camera's aspect
    		// ratio when the surface is scaled.
    		options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                    new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), sCamera);
    	} else {
    		CAM = 1280 * sirina / visina;        
    		CAMERA_WIDTH = CAM;
    		CAMERA_HEIGHT = 1280;
    		offset = ((CAMERA_HEIGHT - CAMERA_WIDTH) / 2) - 1;
    		MODE = 0;
    		
    		sCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 1000, 1000, 0.1f);
    		options = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
                    new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), sCamera);    	
    	}

		return options;
	}

	/**
	 * Loads all nine particle textures and the background, then turns on the accelerometer. The
	 * background comes from the "optionBackground" preference: either an asset name starting with
	 * "bg" or a file path.
	 */
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Textures use premultiplied alpha to match the additive blending set on each particle
		// layer. An IOException is only printed, and the code below then goes on with the textures
		// as assigned.
		try {
			mRainParticle1 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r1.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainParticle2 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r2.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainParticle3 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r3.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);	    	
	    	
	    	mRainDropParticle4 = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/rain/r4.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainDropParticle5 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r5.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainDropParticle6 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r6.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainDropParticle7 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r7.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainDropParticle8 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r8.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	mRainDropParticle9 = new AssetBitmapTexture(this.getTextureManager(),this.getAssets(), "gfx/rain/r9.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        } catch (IOException e) {
        	e.printStackTrace();
        }

    	// Each region spans its whole texture, so particle size follows the image size.
    	mRainParticleRegion1 = TextureRegionFactory.extractFromTexture(mRainParticle1);
        mRainParticleRegion2 = TextureRegionFactory.extractFromTexture(mRainParticle2);
        mRainParticleRegion3 = TextureRegionFactory.extractFromTexture(mRainParticle3);
        
        mRainDropParticleRegion4 = TextureRegionFactory.extractFromTexture(mRainDropParticle4);
    	mRainDropParticleRegion5 = TextureRegionFactory.extractFromTexture(mRainDropParticle5);
    	mRainDropParticleRegion6 = TextureRegionFactory.extractFromTexture(mRainDropParticle6);

        mRainDropParticleRegion7 = TextureRegionFactory.extractFromTexture(mRainDropParticle7);
    	mRainDropParticleRegion8 = TextureRegionFactory.extractFromTexture(mRainDropParticle8);
    	mRainDropParticleRegion9 = TextureRegionFactory.extractFromTexture(mRainDropParticle9);
    	
    	// Loading queues each texture for upload through the texture manager; the regions above
    	// stay valid either way.
    	mRainParticle1.load();
        mRainParticle2.load();
        mRainParticle3.load();
        
        mRainDropParticle4.load();
        mRainDropParticle5.load();
        mRainDropParticle6.load();
        
        mRainDropParticle7.load();
        mRainDropParticle8.load();
        mRainDropParticle9.load();

        mPrefs = this.getSharedPreferences(UIApplication.SHARED_PREFS_NAME,
				MODE_PRIVATE);
		pozadina = mPrefs.getString("optionBackground", getString(R.string.firstBackground));
		
		// The background image is placed at (0, 0), so images larger than 1280 x 1280 do not fit
		// in this atlas.
		BackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR);
		// A value that does not start with "bg" is treated as a file path. It is passed to the
		// full-screen activity under "gallery".
		if(!pozadina.startsWith("bg")){
			intent.putExtra("gallery", pozadina);
			fileTextureSource = FileBitmapTextureAtlasSource.create(new File(pozadina));		
			textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(BackgroundTexture, fileTextureSource, 0, 0);				
		} else {
			// The number after "bg" becomes a zero-based index: "bg3" gives 2. A remainder that is
			// not an integer makes Integer.parseInt throw NumberFormatException.
			intent.putExtra("position", Integer.parseInt(pozadina.replace("bg", "")) - 1);
	        // The asset base path is static state of the factory, shared with every other caller,
	        // which is why onResumeGame checks it again.
	        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		    textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BackgroundTexture, this, pozadina + ".jpg", 0, 0);
		}
		BackgroundTexture.load();
		
		// The sensor is switched on here whatever "optionParallax" says; onResumeGame turns it off
		// again when that preference is false.
		enableAccelerationSensor(this);  
        pOnCreateResourcesCallback.onCreateResourcesFinished();

	}
	
	@Override
	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Dithering reduces visible banding in gradients drawn with fewer colour bits.
		pEngineOptions.getRenderOptions().setDithering(true);
    	return new org.andengine.engine.Engine(pEngineOptions);
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		
		// FPSLogger writes the measured frame rate to the log while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
        mScene = new Scene();	
        
        // Arguments are emitter, minimum and maximum spawn rate per second, particle cap, region
        // and buffer manager. These first rain layers get no velocity here;
        // promenaParticlaRainSpeed adds it when the wallpaper resumes.
        particleSystemRainNajmanji = new BatchedPseudoSpriteParticleSystem(RainEmiter, MinNajmanjiRain, MaxNajmanjiRain, MaxBrojCesticaNajmanji, mRainParticleRegion1, this.getVertexBufferObjectManager());
    	// Source alpha with GL_ONE as destination factor blends additively, so overlapping drops
    	// brighten instead of covering each other.
    	particleSystemRainNajmanji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	// Rain particles live 2 seconds. The Y acceleration between -11 and -13 is replaced by a
    	// direction-based one when promenaParticlaRainDensity rebuilds the layer.
    	particleSystemRainNajmanji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
    	particleSystemRainNajmanji.addParticleInitializer(new AccelerationParticleInitializer<Entity>(0, 0, -11, -13));

    	particleSystemRainSrednji = new BatchedPseudoSpriteParticleSystem(RainEmiter, MinSrednjiRain, MaxSrednjiRain, MaxBrojCesticaSrednji, mRainParticleRegion2, this.getVertexBufferObjectManager());
    	particleSystemRainSrednji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainSrednji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
    	particleSystemRainSrednji.addParticleInitializer(new AccelerationParticleInitializer<Entity>(0, 0, -11, -13));
    	
    	particleSystemRainNajveci = new BatchedPseudoSpriteParticleSystem(RainEmiter, MinNajveciRain, MaxNajveciRain, MaxBrojCesticaNajveci, mRainParticleRegion3, this.getVertexBufferObjectManager());
    	particleSystemRainNajveci.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainNajveci.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
    	particleSystemRainNajveci.addParticleInitializer(new AccelerationParticleInitializer<Entity>(0, 0, -11, -13));
    	
    	// Sliding drop layer: each particle lives 6 seconds, starts at a random scale between 0.3
    	// and 1 and a random rotation between 0 and 50 degrees, and fades from alpha 1 to 0 over
    	// its whole life.
    	particleSystemRainDropKlizi4 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops4, MaxRainDrops4, MaxBrojCesticaRainDrops4, mRainDropParticleRegion4, this.getVertexBufferObjectManager());
    	particleSystemRainDropKlizi4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropKlizi4.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
    	particleSystemRainDropKlizi4.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
    	particleSystemRainDropKlizi4.addParticleInitializer(new RotationParticleInitializer<Entity>(0, 50));
    	particleSystemRainDropKlizi4.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
    	
    	particleSystemRainDropKlizi5 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops5, MaxRainDrops5, MaxBrojCesticaRainDrops5, mRainDropParticleRegion5, this.getVertexBufferObjectManager());
    	particleSystemRainDropKlizi5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropKlizi5.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
    	particleSystemRainDropKlizi5.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
    	particleSystemRainDropKlizi5.addParticleInitializer(new RotationParticleInitializer<Entity>(0, 50));
    	particleSystemRainDropKlizi5.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
    	
    	// Layer 6 uses a larger minimum scale (0.6) than layers 4 and 5.
    	particleSystemRainDropKlizi6 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops6, MaxRainDrops6, MaxBrojCesticaRainDrops6, mRainDropParticleRegion6, this.getVertexBufferObjectManager());
    	particleSystemRainDropKlizi6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropKlizi6.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
    	particleSystemRainDropKlizi6.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.6f, 1.0f));
    	particleSystemRainDropKlizi6.addParticleInitializer(new RotationParticleInitializer<Entity>(0, 50));
    	particleSystemRainDropKlizi6.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
    	
    	// Static drop layers use fixed rates (2 to 8 per second, cap 25) and no velocity, so their
    	// drops stay where they spawn. Lifetimes are 10, 8 and 6 seconds, and each alpha fade
    	// lasts exactly the lifetime.
    	particleSystemRainDropStaticni7 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 8, 25, mRainDropParticleRegion7, this.getVertexBufferObjectManager());
    	particleSystemRainDropStaticni7.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropStaticni7.addParticleInitializer(new ExpireParticleInitializer<Entity>(10));
    	particleSystemRainDropStaticni7.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
    	particleSystemRainDropStaticni7.addParticleModifier(new AlphaParticleModifier<Entity>(0, 10, 1, 0));
    	
    	particleSystemRainDropStaticni8 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 8, 25, mRainDropParticleRegion8, this.getVertexBufferObjectManager());
    	particleSystemRainDropStaticni8.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropStaticni8.addParticleInitializer(new ExpireParticleInitializer<Entity>(8));
    	particleSystemRainDropStaticni8.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
    	particleSystemRainDropStaticni8.addParticleModifier(new AlphaParticleModifier<Entity>(0, 8, 1, 0));
    	    
    	particleSystemRainDropStaticni9 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 4, 18, mRainDropParticleRegion9, this.getVertexBufferObjectManager());
    	particleSystemRainDropStaticni9.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    	particleSystemRainDropStaticni9.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
    	particleSystemRainDropStaticni9.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
    	particleSystemRainDropStaticni9.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
    		    	
    	parallaxBackground = new ParallaxBackground2d(0.59607846f, 0.83137256f, 0.8627451f);

    	// Calling the listener with a null key has no effect, since onSharedPreferenceChanged is
    	// empty; the values are read directly below.
    	mPrefs = this.getSharedPreferences(UIApplication.SHARED_PREFS_NAME, MODE_PRIVATE);
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        this.onSharedPreferenceChanged(mPrefs, null);
        pozadina = mPrefs.getString("optionBackground", getString(R.string.firstBackground));
                
        RainBrzina = mPrefs.getString("optionSpeed", getString(R.string.firstParticlesSpeed));
        RainDensity = mPrefs.getString("optionDensity", getString(R.string.firstParticlesDensity));
        RainDirection = mPrefs.getString("optionDirection", getString(R.string.firstParticlesDirection));
        // Drops take the rain speed and density values, so a single pair of preferences controls
        // both.
        RainDropsBrzina = RainBrzina;
        RainDropsDensity = RainDensity;
        
        ParallaxPomeraj = mPrefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
 		preview = mPrefs.getBoolean("preview", false);  
        
        // Example for 1080 x 1920: aspectPort = 0.5625 + 0.002 = 0.5645 and aspectLand = 1920 /
        // 1080 ≈ 1.778. The order of the two sides is swapped when the screen is wider than tall,
        // so the values do not depend on the current orientation.
        DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(metrics);
	    sirina = metrics.widthPixels;
	    visina = metrics.heightPixels;
	    
        if (sirina > visina){
    		aspectLand = (float) sirina / (float) visina;
    		aspectPort = (float) visina / (float) sirina + 0.002f;
    	} else {
    		aspectPort = (float) sirina / (float) visina + 0.002f;
    		aspectLand = (float) visina / (float) sirina;
    	}
	    
        // The sprite is shifted by -offset along the long camera side, which centres the 1280-unit
        // image. With offset 279, a portrait sprite starts at x = -279 inside a 720-wide camera.
        bg = visina > sirina ? new Sprite(-offset, 0, textureRegion ,this.getVertexBufferObjectManager()) : new Sprite(0, -offset, textureRegion ,this.getVertexBufferObjectManager());
	    parallaxBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.1f, 0.1f, bg));
	    mScene.setBackground(parallaxBackground);
	    mScene.setBackgroundEnabled(true);
	    
        // PozadinaEmiteri is still null here, so nothing that rebuilds layers can run until
        // onPopulateScene finishes.
        pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Children draw in the order they were attached, so the rain layers draw first and the
		// drop layers draw over them.
		PozadinaEmiteri = new Entity();	
		PozadinaEmiteri.attachChild(particleSystemRainNajmanji);
		PozadinaEmiteri.attachChild(particleSystemRainSrednji);
		PozadinaEmiteri.attachChild(particleSystemRainNajveci);
		PozadinaEmiteri.attachChild(particleSystemRainDropKlizi4);	
		PozadinaEmiteri.attachChild(particleSystemRainDropKlizi5);
		PozadinaEmiteri.attachChild(particleSystemRainDropKlizi6);
		
		PozadinaEmiteri.attachChild(particleSystemRainDropStaticni7);
        PozadinaEmiteri.attachChild(particleSystemRainDropStaticni8);
        PozadinaEmiteri.attachChild(particleSystemRainDropStaticni9);
		        
    	mScene.attachChild(PozadinaEmiteri);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Works out the parallax step and the tilt reading from each accelerometer sample.
	 * pomerajXPrethodni/pomerajYPrethodni are overwritten only when the tilt is clearly diagonal.
	 */
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		orientation = getRotation(this);
		// The preference is read on every sample, so a change to it takes effect without a resume.
		ParallaxPomeraj = mPrefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
		if(ParallaxPomeraj.equalsIgnoreCase("small")){
			pomeraj = 12;
		} else if(ParallaxPomeraj.equalsIgnoreCase("medium")){
			pomeraj = 20;
		} else {
			pomeraj = 28;
		}
		
		// The accuracy value is set on the received sample object before its axes are read.
		pAccelerationData.setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_LOW);
		
		orientation = getRotation(this);
		// Only the exact "portrait" rotation keeps the axes; landscape, reverse portrait and
		// reverse landscape all swap X and Y.
		if(orientation.equalsIgnoreCase("portrait")){
			pomerajX = precision(2, pAccelerationData.getX());
			pomerajY = precision(2, pAccelerationData.getY());
		} else {
			pomerajX = precision(2, pAccelerationData.getY());
			pomerajY = precision(2, pAccelerationData.getX());
		}
		
		// Both axes must pass ±0.15 at once. X = 0.2 and Y = -0.3 are stored, X = 0.2 and Y = 0.1
		// keep the previous pair, and a value of exactly 0.15 does not count.
		if((pomerajX > 0.15 && pomerajY > 0.15) || (pomerajX > 0.15 && pomerajY < -0.15) || (pomerajX < -0.15 && pomerajY < -0.15) || (pomerajX < -0.15 && pomerajY > 0.15)){
			pomerajXPrethodni = pomerajX;
			pomerajYPrethodni = pomerajY;
		}
	}
		
		/**
		 * Rereads every preference and brings the particle layers, sensor state and background in
		 * line with them.
		 */
		@Override
	    public void onResumeGame() {	
			mPrefs = this.getSharedPreferences(UIApplication.SHARED_PREFS_NAME, MODE_PRIVATE);
	        mPrefs.registerOnSharedPreferenceChangeListener(this);
	        this.onSharedPreferenceChanged(mPrefs, null);
	        pozadina = mPrefs.getString("optionBackground", getString(R.string.firstBackground));
	        RainBrzina = mPrefs.getString("optionSpeed", getString(R.string.firstParticlesSpeed));
	        RainDensity = mPrefs.getString("optionDensity", getString(R.string.firstParticlesDensity));
	        RainDirection = mPrefs.getString("optionDirection", getString(R.string.firstParticlesDirection));
	        RainDropsBrzina = RainBrzina;
	        RainDropsDensity = RainDensity;
	        preview = mPrefs.getBoolean("preview", false);  
 	        
 			ParallaxPomeraj = mPrefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
 			Parallax = mPrefs.getBoolean("optionParallax", false);  
 			
			displayMetrics = new DisplayMetrics();
	    	WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	        wm.getDefaultDisplay().getMetrics(displayMetrics);
	        sirina = displayMetrics.widthPixels;
	        visina = displayMetrics.heightPixels;
	        
	        // With Parallax false the sensor that onCreateResources turned on is switched off
	        // again.
	        if(Parallax){
	        	enableAccelerationSensor(this);
	        } else {
	    		disableAccelerationSensor();
	    	}
	        // The density methods replace layer objects, and a new layer carries no velocity
	        // initializer. The speed methods must therefore run after them, or rebuilt layers
	        // would have no velocity. Both density methods use PozadinaEmiteri, so this needs
	        // onPopulateScene to have run.
	        promenaParticlaRainDensity();	        
			promenaParticlaRainSpeed();
			promenaParticlaRainDropsDensity();
			promenaParticlaRainDropsSpeed();
 			
 			// Any value other than small, medium or large leaves pomeraj at whatever it held
 			// before.
 			if(ParallaxPomeraj.equalsIgnoreCase("small")){
 				pomeraj = 10;
 			} else if (ParallaxPomeraj.equalsIgnoreCase("medium")){
 				pomeraj = 20;
 			} else if (ParallaxPomeraj.equalsIgnoreCase("large")){
 				pomeraj = 30;
 			}
	        
	        super.onResumeGame();
	        // The atlas is emptied and the current background is added at (0, 0) on each resume,
	        // whether or not the preference changed. The region returned by the factory is not
	        // kept, so the sprite goes on using textureRegion.
	        BackgroundTexture.clearTextureAtlasSources();
	        if(pozadina.startsWith("bg")){
	        	// Both branches end with the base path set to "gfx/"; the check only skips setting
	        	// it when it already has that value.
	        	if(BitmapTextureAtlasTextureRegionFactory.getAssetBasePath().equals("gfx/")){
	        		BitmapTextureAtlasTextureRegionFactory.createFromAsset(BackgroundTexture, RainWallpaperActivity.this, pozadina + ".jpg", 0, 0);
	        	} else {
					BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");	    			        		    		    
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(BackgroundTexture, RainWallpaperActivity.this, pozadina + ".jpg", 0, 0);
	        	}
	        	// Only one of "position" and "gallery" is meant to reach the full-screen activity,
	        	// so each branch removes the other's extra.
	        	intent.putExtra("position",  Integer.parseInt(pozadina.replace("bg", "")) - 1);
	        	intent.removeExtra("gallery");
	        } else {
	        	intent.putExtra("gallery", pozadina);
	        	intent.removeExtra("position");
	        	fileTextureSource = FileBitmapTextureAtlasSource.create(new File(pozadina));    
	        	BitmapTextureAtlasTextureRegionFactory.createFromSource(BackgroundTexture, fileTextureSource, 0, 0);
	        }
	    }
		
		protected boolean disableAccelerationSensor() {
			// Returns the engine's own result for removing this listener from the accelerometer.
			return this.mEngine.disableAccelerationSensor(RainWallpaperActivity.this);
		}
		
		@Override
	    public void onPauseGame() {
	        // The sensor is stopped on pause so no samples arrive while the wallpaper is hidden;
	        // onResumeGame turns it back on only if Parallax is true.
	        super.onPauseGame();
	        disableAccelerationSensor();
	    }

	    @Override
		public void onDestroy() {
	    	// System.gc only asks the VM to collect; it does not force a collection.
	    	this.stopSelf();
	    	System.gc();
			super.onDestroy();
		}
	    
	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {
	}
	    
	/**
	 * Empty, so preference changes reach the layers only through the rereads in onResumeGame and
	 * onAccelerationChanged.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
	
	/**
	 * Adjusts the scene when the screen rotates, based on MODE, the orientation the camera was
	 * sized for. Turning back to that orientation resets the scale and position; turning away
	 * stretches the layers and background by the aspect ratios. In each branch, if bg or
	 * PozadinaEmiteri is still null, onCreate runs instead.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    		if(MODE == 0){
    			if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
    				// The returned options are discarded. The call refreshes CAM, offset, MODE
    				// and the camera size for the current screen; the drag keeps the engine's camera.
    				onCreateEngineOptions();  
    				sCamera = (SmoothCamera) mEngine.getEngineOptions().getCamera();
    		    		
    		    	// Both bg and PozadinaEmiteri exist only after onCreateScene and
    		    	// onPopulateScene have run.
    		    	if(bg != null && PozadinaEmiteri != null){
			    		correction = 0;
			    		
    		    		// Undoes the landscape stretch; bg keeps whatever x the drag gave it.
    		    		PozadinaEmiteri.setScale(1);
    		    		PozadinaEmiteri.setPosition(0, 0);
    		    		bg.setScale(1);
    		    		
    		    		// The metrics are read again so sirina and visina describe the rotated
    		    		// screen, which turns dragging back on in onTouchEvent.
    		    		displayMetrics = new DisplayMetrics();
    	    	    	WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    	    	        wm.getDefaultDisplay().getMetrics(displayMetrics);
    	    	        sirina = displayMetrics.widthPixels;
    	    	        visina = displayMetrics.heightPixels;
    		    	} else {	    		    		
    	    			onCreate(); 	 		    
    		       }

    			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
    				if(bg != null && PozadinaEmiteri != null){
	    		    	// Returns bg to its centred start, dropping any drag offset.
	    		    	bg.setX(-offset);	    		    			    		    
	    		    	// With a 1080 x 1920 display the layers are stretched about 1.778 times
	    		    	// vertically and squeezed to 0.5645 horizontally, then moved 340 units up.
	    		    	PozadinaEmiteri.setScaleY(aspectLand);
	    		    	PozadinaEmiteri.setScaleX(aspectPort);
	    		    	PozadinaEmiteri.setPosition(0, -340);
	    		    	bg.setScaleY(aspectLand);
	    		    	bg.setScaleX(aspectPort);
	    		    		    	    		    			    		
	    	    		displayMetrics = new DisplayMetrics();
	    	    		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    	    		wm.getDefaultDisplay().getMetrics(displayMetrics);
	    	    		sirina = displayMetrics.widthPixels;
	    	    		visina = displayMetrics.heightPixels;
    		    	} else {      
    	    			onCreate(); 	 		    
	    		   }
    			}
       } else if (MODE == 1) {
	   		if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
		    	if(bg != null && PozadinaEmiteri != null){	
		    		
		    		// The mirror of the MODE 0 landscape case: the vertical scale uses aspectPort,
		    		// the horizontal one aspectLand, and the layers move 340 units left.
		    		PozadinaEmiteri.setScaleY(aspectPort);
		    		PozadinaEmiteri.setScaleX(aspectLand);
		    		PozadinaEmiteri.setPosition(-340, 0);
		    			    		
		    		bg.setScaleY(aspectPort);
		    		bg.setScaleX(aspectLand);
		    		
		    		displayMetrics = new DisplayMetrics();
		    		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		    		wm.getDefaultDisplay().getMetrics(displayMetrics);
		    		sirina = displayMetrics.widthPixels;
		    		visina = displayMetrics.heightPixels;
		    		
		    		// Uses the portrait width just read, with integer division before the float
		    		// store. A 1080-wide screen gives (380 / 4) + 60 = 155 and a 720-wide one
		    		// gives 65; a larger value lets bg move further left during a drag.
		    		correction = ((sirina - 700) / 4) + 60;		    		
		    	} else {	    		    		
	    			onCreate(); 	 		    
		   }

			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				// Back in landscape the camera fields are refreshed and sCamera is taken again
				// from the engine.
				onCreateEngineOptions();   
				sCamera = (SmoothCamera) mEngine.getEngineOptions().getCamera();
	    		if(bg != null && PozadinaEmiteri != null){
		    		// Resets bg to x = 0 and clears the portrait stretch of both the layers and
		    		// the background.
		    		bg.setX(0);	    		    			    		    
		    		PozadinaEmiteri.setScale(1);
		    		PozadinaEmiteri.setPosition(0, 0);
		    		bg.setScale(1);
		    		
	    			displayMetrics = new DisplayMetrics();
	    			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    			wm.getDefaultDisplay().getMetrics(displayMetrics);
	    			sirina = displayMetrics.widthPixels;
	    			visina = displayMetrics.heightPixels;		    		
		    	} else {      
	    			onCreate(); 	 		    
		   }
			}
		}		
	}
        
	/**
	 * Counts taps for the double-tap launch and, while the screen is portrait, moves the camera
	 * and background one fixed step per move event. Events that arrive before the scene exists are
	 * ignored.
	 */
	@Override
    public void onTouchEvent(MotionEvent event) {
        if(bg == null) return;
        int action = MotionEventCompat.getActionMasked(event);

        switch(action) {
        case (MotionEvent.ACTION_DOWN) :
        	// Only ACTION_DOWN changes the counter; the other cases in this switch do nothing.
        	doubleTap++;
        	break; 
        case (MotionEvent.ACTION_MOVE) :
        	break;
        case (MotionEvent.ACTION_UP) :	            
            break; 
        case (MotionEvent.ACTION_OUTSIDE) :
            break;      
        }
        
        // Any event that arrives while the count is 1, including moves and ups, posts another
        // reset 200 ms later. A second DOWN therefore has to follow within 200 ms of the latest
        // such event.
        if(doubleTap == 1){
	        handler.postDelayed(new Runnable() {
	     	   @Override
	     	    public void run() {
	     		   doubleTap = 0;
	     	    }
	     	}, 200);
        }
        
        // The activity is started from a service, which has no task of its own, so Android
        // requires FLAG_ACTIVITY_NEW_TASK. With preview true the count stays at 2 until a pending
        // reset clears it.
        if((doubleTap == 2) && (preview == false)){        	
			intent.setClass(RainWallpaperActivity.this, FullScreenViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("doubleTap", true);
			startActivity(intent);							
        	doubleTap = 0;
        }
        
        // Dragging is allowed only while the screen is portrait, judged from the last stored
        // metrics.
        if(sirina < visina){
            switch(action) {
	            case (MotionEvent.ACTION_DOWN) :
	            	startX = event.getX();
	            	break; 
	            case (MotionEvent.ACTION_MOVE) :
	            	// Finger moving right: camera centre -3, bg +5, as long as bg.getX() < -4.
	            	// From the start at -279 (offset 279), 55 steps reach -4 and then stop.
	            	if(event.getX() > startX){
	            		if(bg.getX() < -4){
	            			sCamera.setCenter(sCamera.getCenterX() - move, sCamera.getCenterY());
	            			bg.setX(bg.getX() + move_b);            
	            			startX = event.getX();
	            		}
	            	} else if(bg.getX() - correction > (-2 * offset) + 1){
	            		sCamera.setCenter(sCamera.getCenterX() + move, sCamera.getCenterY());
	            		bg.setX(bg.getX() - move_b);
	            		startX = event.getX();
	            	}
	            	break;
	            case (MotionEvent.ACTION_UP) :	            
	                break; 
	            case (MotionEvent.ACTION_OUTSIDE) :
	                break;      
        }
        }
    }
	    
	/**
	 * Builds the BigDecimal from the float's decimal string so that binary float noise is not
	 * rounded. HALF_DOWN sends ties toward zero: 0.125 gives 0.12 and 0.126 gives 0.13. A null
	 * argument throws NullPointerException when it is unboxed.
	 */
	public static Float precision(int decimalPlace, Float d) {
	    BigDecimal bd = new BigDecimal(Float.toString(d));
	    bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_DOWN);
	    return bd.floatValue();
	}
	    
	/**
	 * Example: randInt(2, 5) calls nextInt(4) and adds 2, giving 2 to 5. When max < min the bound
	 * is zero or less and nextInt throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {
	        Random rand = new Random();
	    	   
	        // nextInt is normally exclusive of the top value,
	        // so add 1 to make it inclusive
	        int randomNum = rand.nextInt((max - min) + 1) + min;
	    	   
	        return randomNum;
	    	   
	}
	    
	/**
	 * Reads the display rotation through Display.getOrientation, the older name for getRotation,
	 * and writes the result to the orientation field as well as returning it. ROTATION_270 and any
	 * other value fall into the default case.
	 */
	public String getRotation(Context context){
    	 final int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
    	 switch (rotation){
    	 case Surface.ROTATION_0:
    		 orientation = "portrait";
    		 return "portrait";
    	 case Surface.ROTATION_90:
    		 orientation = "landscape";
    		 return "landscape";
    	 case Surface.ROTATION_180:
    		 orientation = "reverse portrait";
    		 return "reverse portrait";
    	 default:
    		 orientation = "reverse landscape";
    		 return "reverse landscape";
    	 }
     }
	
	/**
	 * Sets the velocity initializers of the three rain layers from RainBrzina and RainDirection.
	 * Speeds rise from the first layer to the third: slow "down" is 300–350, 600–700 and 1400–1500
	 * on Y. A speed value other than slow, normal or fast changes nothing.
	 */
	void promenaParticlaRainSpeed(){

		TrenutnaBrzinaKisa = RainBrzina; 
        
		// The old initializers are removed first so that repeated resumes do not stack velocities.
		// On a layer just rebuilt by the density method the removal finds nothing and leaves it
		// unchanged.
		if (RainBrzina.equalsIgnoreCase("slow")){	        
	        particleSystemRainNajmanji.removeParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.removeParticleInitializer(MediumBrzinaRain);
	        particleSystemRainNajveci.removeParticleInitializer(LargeBrzinaRain);
			
	        // The switch has no default, so for a direction other than the four names no new
	        // objects are built and the fields keep what they held.
	        switch(RainDirection) {
		        case "down":
		        	// AndEngine's VelocityParticleInitializer takes min X, max X, min Y and max Y;
		        	// "down" uses positive Y, matching the positive Y acceleration used for "down"
		        	// in promenaParticlaRainDensity.
		        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  300,  350);
		        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  600,  700);
		        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, 1400, 1500); 			
		        	break;
		        case "up":
		        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  -300,  -350);
		        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  -600,  -700);
		        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, -1400, -1500); 		        	
		    		break;
		        case "left": 
		        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(-300,    -350,  0,  0);
		        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(-600,  -700, 0,  0);
		        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(-1400, -1500, 0,    0);	        	
		            break;
		        case "right":
		        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(300,    350,  0,  0);
		        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(600,  700, 0,  0);
		        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(1400, 1500, 0,    0);	
		            break;
	        }        
	        particleSystemRainNajmanji.addParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.addParticleInitializer(MediumBrzinaRain);	        	            	        
	        particleSystemRainNajveci.addParticleInitializer(LargeBrzinaRain);
		} else if (RainBrzina.equalsIgnoreCase("normal")){		    		
            particleSystemRainNajmanji.removeParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.removeParticleInitializer(MediumBrzinaRain);
	        particleSystemRainNajveci.removeParticleInitializer(LargeBrzinaRain);

            switch(RainDirection) {
	                case "down":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  400,  450);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  800,  900);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, 1600, 1700); 			
			        	break;
			        case "up":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  -400,  -450);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  -800,  -900);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, -1600, -1700); 		        	
			    		break;
			        case "left": 
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(-400,    -450,  0,  0);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(-800,  -900, 0,  0);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(-1600, -1700, 0,    0);	        	
			        	break;
			        case "right":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(400,    450,  0,  0);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(800,  900, 0,  0);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(1600, 1700, 0,    0);
			        	break;
            }
            particleSystemRainNajmanji.addParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.addParticleInitializer(MediumBrzinaRain);
	        particleSystemRainNajveci.addParticleInitializer(LargeBrzinaRain);
		} else if (RainBrzina.equalsIgnoreCase("fast")){		    		
            particleSystemRainNajmanji.removeParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.removeParticleInitializer(MediumBrzinaRain);
	        particleSystemRainNajveci.removeParticleInitializer(LargeBrzinaRain);

            switch(RainDirection) {
	                case "down":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  500,  550);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  1000,  1100);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, 1800, 1900); 			
			        	break;
			        case "up":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0,  -500,  -550);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(0, 0,  -1000,  -1100);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(0,    0, -1800, -1900); 		        	
			    		break;
			        case "left": 
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(-500,    -550,  0,  0);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(-1000,  -1100, 0,  0);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(-1800, -1900, 0,    0);	        	
			        	break;
			        case "right":
			        	SmallBrzinaRain = new VelocityParticleInitializer<Entity>(500,    550,  0,  0);
			        	MediumBrzinaRain = new VelocityParticleInitializer<Entity>(1000,  1100, 0,  0);
			        	LargeBrzinaRain = new VelocityParticleInitializer<Entity>(1800, 1900, 0,    0);	  
			        	break;
            }
            particleSystemRainNajmanji.addParticleInitializer(SmallBrzinaRain);
	        particleSystemRainSrednji.addParticleInitializer(MediumBrzinaRain);
	        particleSystemRainNajveci.addParticleInitializer(LargeBrzinaRain);
		}
	}
	
	/**
	 * Rebuilds the three rain layers when the rain density, drop density or direction differ from
	 * the last recorded values. Each rebuilt layer takes the emitter, acceleration and rotation
	 * for the direction. The layers come back without a velocity initializer, so
	 * promenaParticlaRainSpeed has to run afterwards.
	 */
	void promenaParticlaRainDensity(){
		
		RectangleParticleEmitter RainEmitter;
		AccelerationParticleInitializer<Entity> RainAcc;
		RotationParticleInitializer<Entity> RainRot;
		
		// The emitter sits on the side the rain comes from, the acceleration points the way it
		// falls, and the rotation turns the streak image to match: 0, 180, 90 or -90 degrees.
		switch(RainDirection) {
        case "down":
        	RainEmitter = RainEmiterOdozgo;
        	RainAcc = new AccelerationParticleInitializer<Entity>(0,  0,  11, 13);
        	RainRot = new RotationParticleInitializer<Entity>(0);
        	break;
        case "up":
        	RainEmitter = RainEmiterOdozdo;
        	RainAcc = new AccelerationParticleInitializer<Entity>(0,    0,  -11,  -13); 		        	
    		RainRot = new RotationParticleInitializer<Entity>(180);
        	break;
        case "left": 
        	RainEmitter = RainEmiterLevo;
        	RainAcc = new AccelerationParticleInitializer<Entity>(-11,  -13,    0,    0);	        	
    		RainRot = new RotationParticleInitializer<Entity>(90);
        	break;
        case "right":
        	RainEmitter = RainEmiterDesno;
        	RainAcc = new AccelerationParticleInitializer<Entity>(11,  13,    0,    0);	        	
    		RainRot = new RotationParticleInitializer<Entity>(-90);
        	break;
        // An unrecognised direction is treated as "down".
        default: 
        	RainEmitter = RainEmiterOdozgo;
        	RainAcc = new AccelerationParticleInitializer<Entity>(0,  0,  11, 13);
        	RainRot = new RotationParticleInitializer<Entity>(0);
        	break;
        }

		// The empty statement is the "nothing changed" branch. The records start out empty, so the
		// first call rebuilds unless the preferences equal them.
		if (TrenutnaGustinaKisa.equalsIgnoreCase(RainDensity) && TrenutnaGustinaKapljice.equalsIgnoreCase(RainDropsDensity) && TrenutniSmer.equalsIgnoreCase(RainDirection));
		else {
			
			// TrenutnaGustinaKapljice is recorded only by promenaParticlaRainDropsDensity, which
			// runs right after this method, so that it sees a drop density change.
			TrenutnaGustinaKisa = RainDensity;
			// The records are updated even when the density is not low, medium or high; in that
			// case no layer is rebuilt, and later calls with the same values skip as well.
			TrenutniSmer = RainDirection;
		       
	        // Low density: 20–25, 10–15 and 5–10 particles per second with caps 300, 200 and 100.
	        // One acceleration object and one rotation object are shared by all three layers.
	        if (RainDensity.equalsIgnoreCase("low")){ 
				// Detaching and then attaching moves each rebuilt layer to the end of
				// PozadinaEmiteri's children, so it now draws after any layer left in place.
				PozadinaEmiteri.detachChild(particleSystemRainNajmanji);
				MinNajmanjiRain = 20;
				MaxNajmanjiRain = 25;
				MaxBrojCesticaNajmanji = 300;

				particleSystemRainNajmanji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajmanjiRain, MaxNajmanjiRain, MaxBrojCesticaNajmanji, mRainParticleRegion1, this.getVertexBufferObjectManager());
		    	particleSystemRainNajmanji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajmanji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajmanji.addParticleInitializer(RainRot);
		    	particleSystemRainNajmanji.addParticleInitializer(RainAcc);	    	
				PozadinaEmiteri.attachChild(particleSystemRainNajmanji);				
				
				MinSrednjiRain = 10;
				MaxSrednjiRain = 15;				
				MaxBrojCesticaSrednji = 200;
				PozadinaEmiteri.detachChild(particleSystemRainSrednji);				
				
				particleSystemRainSrednji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinSrednjiRain, MaxSrednjiRain, MaxBrojCesticaSrednji, mRainParticleRegion2, this.getVertexBufferObjectManager());
		    	particleSystemRainSrednji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainSrednji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainSrednji.addParticleInitializer(RainRot);
		    	particleSystemRainSrednji.addParticleInitializer(RainAcc);	         
		    	PozadinaEmiteri.attachChild(particleSystemRainSrednji);				
				
				MinNajveciRain = 5;
			    MaxNajveciRain = 10;
			    MaxBrojCesticaNajveci = 100;
				PozadinaEmiteri.detachChild(particleSystemRainNajveci);				
				
			    particleSystemRainNajveci = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajveciRain, MaxNajveciRain, MaxBrojCesticaNajveci, mRainParticleRegion3, this.getVertexBufferObjectManager());
		    	particleSystemRainNajveci.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajveci.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajveci.addParticleInitializer(RainRot);
		    	particleSystemRainNajveci.addParticleInitializer(RainAcc);
		        PozadinaEmiteri.attachChild(particleSystemRainNajveci);
	        } else if (RainDensity.equalsIgnoreCase("medium")) {
				PozadinaEmiteri.detachChild(particleSystemRainNajmanji);
				MinNajmanjiRain = 45;
				MaxNajmanjiRain = 50;
				MaxBrojCesticaNajmanji = 600;

				particleSystemRainNajmanji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajmanjiRain, MaxNajmanjiRain, MaxBrojCesticaNajmanji, mRainParticleRegion1, this.getVertexBufferObjectManager());
		    	particleSystemRainNajmanji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajmanji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajmanji.addParticleInitializer(RainRot);
		    	particleSystemRainNajmanji.addParticleInitializer(RainAcc);	    	
				PozadinaEmiteri.attachChild(particleSystemRainNajmanji);				
				
				MinSrednjiRain = 20;
				MaxSrednjiRain = 30;				
				MaxBrojCesticaSrednji = 400;
				PozadinaEmiteri.detachChild(particleSystemRainSrednji);				
				
				particleSystemRainSrednji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinSrednjiRain, MaxSrednjiRain, MaxBrojCesticaSrednji, mRainParticleRegion2, this.getVertexBufferObjectManager());
		    	particleSystemRainSrednji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainSrednji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainSrednji.addParticleInitializer(RainRot);
		    	particleSystemRainSrednji.addParticleInitializer(RainAcc);	         
		    	PozadinaEmiteri.attachChild(particleSystemRainSrednji);				
				
				MinNajveciRain = 10;
			    MaxNajveciRain = 20;
			    MaxBrojCesticaNajveci = 200;
				PozadinaEmiteri.detachChild(particleSystemRainNajveci);				
				
			    particleSystemRainNajveci = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajveciRain, MaxNajveciRain, MaxBrojCesticaNajveci, mRainParticleRegion3, this.getVertexBufferObjectManager());
		    	particleSystemRainNajveci.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajveci.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajveci.addParticleInitializer(RainRot);
		    	particleSystemRainNajveci.addParticleInitializer(RainAcc);
		        PozadinaEmiteri.attachChild(particleSystemRainNajveci);
	        } else if (RainDensity.equalsIgnoreCase("high")) {
	                        
				PozadinaEmiteri.detachChild(particleSystemRainNajmanji);
				MinNajmanjiRain = 90;
				MaxNajmanjiRain = 100;
				MaxBrojCesticaNajmanji = 900;

				particleSystemRainNajmanji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajmanjiRain, MaxNajmanjiRain, MaxBrojCesticaNajmanji, mRainParticleRegion1, this.getVertexBufferObjectManager());
		    	particleSystemRainNajmanji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajmanji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajmanji.addParticleInitializer(RainRot);
		    	particleSystemRainNajmanji.addParticleInitializer(RainAcc);	    	
				PozadinaEmiteri.attachChild(particleSystemRainNajmanji);				
				
				MinSrednjiRain = 40;
				MaxSrednjiRain = 60;				
				MaxBrojCesticaSrednji = 600;
				PozadinaEmiteri.detachChild(particleSystemRainSrednji);				
				
				particleSystemRainSrednji = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinSrednjiRain, MaxSrednjiRain, MaxBrojCesticaSrednji, mRainParticleRegion2, this.getVertexBufferObjectManager());
		    	particleSystemRainSrednji.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainSrednji.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainSrednji.addParticleInitializer(RainRot);
		    	particleSystemRainSrednji.addParticleInitializer(RainAcc);	         
		    	PozadinaEmiteri.attachChild(particleSystemRainSrednji);				
				
				MinNajveciRain = 20;
			    MaxNajveciRain = 40;
			    MaxBrojCesticaNajveci = 300;
				PozadinaEmiteri.detachChild(particleSystemRainNajveci);				
				
			    particleSystemRainNajveci = new BatchedPseudoSpriteParticleSystem(RainEmitter, MinNajveciRain, MaxNajveciRain, MaxBrojCesticaNajveci, mRainParticleRegion3, this.getVertexBufferObjectManager());
		    	particleSystemRainNajveci.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		    	particleSystemRainNajveci.addParticleInitializer(new ExpireParticleInitializer<Entity>(2));
		    	particleSystemRainNajveci.addParticleInitializer(RainRot);
		    	particleSystemRainNajveci.addParticleInitializer(RainAcc);
		        PozadinaEmiteri.attachChild(particleSystemRainNajveci);   	        

	        }
		}		
	}
		
	/**
	 * Sets the velocity initializers of the three sliding drop layers, using the same
	 * remove-then-add pattern as the rain speed method. The static layers 7 to 9 never get a
	 * velocity. Drops move far more slowly than rain: slow "down" is 15–30, 45–60 and 5–8 on Y. A
	 * speed value other than slow, normal or fast changes nothing.
	 */
	void promenaParticlaRainDropsSpeed(){
    	if (RainDropsBrzina.equalsIgnoreCase("slow")){   	
	      	particleSystemRainDropKlizi4.removeParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.removeParticleInitializer(MediumBrzinaRainDrops);
	      	particleSystemRainDropKlizi6.removeParticleInitializer(LargeBrzinaRainDrops);

	        // No default case: an unknown direction leaves the fields as they were, and those
	        // objects are added back.
	        switch(RainDirection) {
		        case "down":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  15,  30);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  45,  60);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, 5, 8); 			
		        	break;
		        case "up":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  -15,  -30);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  -45,  -60);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, -5, -8); 		        	
		    		break;
		        case "left": 
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-15,    -30,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-45,  -60, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-5, -8, 0,    0);	        	
		            break;
		        case "right":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(15,    30,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(45,  60, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(5, 8, 0,    0);
		            break;
	        }
	        particleSystemRainDropKlizi4.addParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.addParticleInitializer(MediumBrzinaRainDrops);
	        particleSystemRainDropKlizi6.addParticleInitializer(LargeBrzinaRainDrops);
		} else if(RainDropsBrzina.equalsIgnoreCase("normal")){	    					        					     	
	      	particleSystemRainDropKlizi4.removeParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.removeParticleInitializer(MediumBrzinaRainDrops);
	      	particleSystemRainDropKlizi6.removeParticleInitializer(LargeBrzinaRainDrops);

	        switch(RainDirection) {
		        case "down":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  45,  80);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  90,  120);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, 10, 35); 			
		        	break;
		        case "up":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  -45,  -80);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  -90,  -120);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, -10, -35); 		        	
		    		break;
		        case "left": 
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-45,    -80,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-90,  -120, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-10, -35, 0,    0);	        	
		            break;
		        case "right":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(45,    80,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(90,  120, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(10, 35, 0,    0);
		            break;
	        }
	        particleSystemRainDropKlizi4.addParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.addParticleInitializer(MediumBrzinaRainDrops);
	        particleSystemRainDropKlizi6.addParticleInitializer(LargeBrzinaRainDrops);
		} else if(RainDropsBrzina.equalsIgnoreCase("fast")){  
	    	particleSystemRainDropKlizi4.removeParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.removeParticleInitializer(MediumBrzinaRainDrops);
	        particleSystemRainDropKlizi6.removeParticleInitializer(LargeBrzinaRainDrops);

	        switch(RainDirection) {
		        case "down":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  90,  120);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  140,  170);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, 40, 80); 			
		        	break;
		        case "up":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0,  -90,  -120);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0, 0,  -140,  -170);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(0,    0, -40, -80); 		        	
		    		break;
		        case "left": 
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-90,    -120,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-140,  -170, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(-40, -80, 0,    0);	        	
		            break;
		        case "right":
		        	SmallBrzinaRainDrops = new VelocityParticleInitializer<Entity>(90,    120,  0,  0);
		        	MediumBrzinaRainDrops = new VelocityParticleInitializer<Entity>(140,  170, 0,  0);
		        	LargeBrzinaRainDrops = new VelocityParticleInitializer<Entity>(40, 80, 0,    0);
		            break;
	        }
	        particleSystemRainDropKlizi4.addParticleInitializer(SmallBrzinaRainDrops);
	        particleSystemRainDropKlizi5.addParticleInitializer(MediumBrzinaRainDrops);
	        particleSystemRainDropKlizi6.addParticleInitializer(LargeBrzinaRainDrops);
	    }
    }

	/**
	 * Rebuilds all six drop layers for the drop density and gives them the rotation for the
	 * direction. The check uses its own records of the drop density and direction,
	 * TrenutnaGustinaKapljice and TrenutniSmerKapljica, so the call right after
	 * promenaParticlaRainDensity still rebuilds when either changed.
	 */
	void promenaParticlaRainDropsDensity(){
		
// One rotation object for the direction, shared by all six rebuilt drop layers. It replaces the
// random 0–50 degree rotation that onCreateScene gave the sliding layers and adds a fixed angle to
// the static ones.
RotationParticleInitializer<Entity> RainRot;
		
		switch(RainDirection) {
        case "down":
        	RainRot = new RotationParticleInitializer<Entity>(0);
        	break;
        case "up":
        	RainRot = new RotationParticleInitializer<Entity>(180);
        	break;
        case "left": 
        	RainRot = new RotationParticleInitializer<Entity>(90);
        	break;
        case "right":
        	RainRot = new RotationParticleInitializer<Entity>(-90);
        	break;
        default: 
        	RainRot = new RotationParticleInitializer<Entity>(0);
        	break;
        }

		// Compares TrenutnaGustinaKisa too, which promenaParticlaRainDensity has just updated, so
		// a change in rain density alone does not rebuild the drop layers.
		if (TrenutnaGustinaKisa.equalsIgnoreCase(RainDensity) && TrenutnaGustinaKapljice.equalsIgnoreCase(RainDropsDensity) && TrenutniSmerKapljica.equalsIgnoreCase(RainDirection));
		else {

			// As in the rain method, the records are stored before the density branches, so an
			// unrecognised drop density is remembered and nothing is rebuilt.
			TrenutnaGustinaKisa = RainDensity;	
			TrenutnaGustinaKapljice = RainDropsDensity;
			TrenutniSmerKapljica = RainDirection;
		    	      

		    // Low drop density: sliding layers spawn 1–2 per second with a cap of 6 each; the
		    // static layers keep their starting rates.
		    if (RainDropsDensity.equalsIgnoreCase("low")){ 
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi4);
				MinRainDrops4 = 1;
				MaxRainDrops4 = 2;				
				MaxBrojCesticaRainDrops4 = 6;				
				
				particleSystemRainDropKlizi4 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops4, MaxRainDrops4, MaxBrojCesticaRainDrops4, mRainDropParticleRegion4, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi4.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi4.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi4.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi4.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));			
		        PozadinaEmiteri.attachChild(particleSystemRainDropKlizi4);				
								
				MinRainDrops5 = 1;
				MaxRainDrops5 = 2;
				MaxBrojCesticaRainDrops5 = 6;
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi5);				
				
				particleSystemRainDropKlizi5 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops5, MaxRainDrops5, MaxBrojCesticaRainDrops5, mRainDropParticleRegion5, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi5.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi5.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi5.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi5.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
		    	PozadinaEmiteri.attachChild(particleSystemRainDropKlizi5);				
				
				MinRainDrops6 = 1;
				MaxRainDrops6 = 2;
				MaxBrojCesticaRainDrops6 = 6;									
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi6);				
				
				particleSystemRainDropKlizi6 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops6, MaxRainDrops6, MaxBrojCesticaRainDrops6, mRainDropParticleRegion6, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi6.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi6.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.6f, 1.0f));
				particleSystemRainDropKlizi6.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi6.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));						
				PozadinaEmiteri.attachChild(particleSystemRainDropKlizi6);				
				
				// The static layers are rebuilt here as well, with the same lifetimes and fades as
				// before, so that they take the new rotation too.
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni7);	
				particleSystemRainDropStaticni7 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 8, 25, mRainDropParticleRegion7, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni7.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni7.addParticleInitializer(new ExpireParticleInitializer<Entity>(10));
				particleSystemRainDropStaticni7.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni7.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni7.addParticleModifier(new AlphaParticleModifier<Entity>(0, 10, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni7);				
				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni8);				
				particleSystemRainDropStaticni8 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 8, 25, mRainDropParticleRegion8, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni8.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni8.addParticleInitializer(new ExpireParticleInitializer<Entity>(8));
				particleSystemRainDropStaticni8.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni8.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni8.addParticleModifier(new AlphaParticleModifier<Entity>(0, 8, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni8);

				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni9);
				particleSystemRainDropStaticni9 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 2, 4, 18, mRainDropParticleRegion9, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni9.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni9.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropStaticni9.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni9.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni9.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));		
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni9);
				
		    } else if (RainDropsDensity.equalsIgnoreCase("medium")){
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi4);
				MinRainDrops4 = 2;
				MaxRainDrops4 = 4;				
				MaxBrojCesticaRainDrops4 = 12;				
				
				particleSystemRainDropKlizi4 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops4, MaxRainDrops4, MaxBrojCesticaRainDrops4, mRainDropParticleRegion4, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi4.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi4.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi4.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi4.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));			
		        PozadinaEmiteri.attachChild(particleSystemRainDropKlizi4);				
								
				MinRainDrops5 = 2;
				MaxRainDrops5 = 3;
				MaxBrojCesticaRainDrops5 = 12;
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi5);				
				
				particleSystemRainDropKlizi5 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops5, MaxRainDrops5, MaxBrojCesticaRainDrops5, mRainDropParticleRegion5, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi5.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi5.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi5.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi5.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
		    	PozadinaEmiteri.attachChild(particleSystemRainDropKlizi5);				
				
				MinRainDrops6 = 1;
				MaxRainDrops6 = 3;
				MaxBrojCesticaRainDrops6 = 12;									
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi6);				
				
				particleSystemRainDropKlizi6 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops6, MaxRainDrops6, MaxBrojCesticaRainDrops6, mRainDropParticleRegion6, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi6.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi6.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.6f, 1.0f));
				particleSystemRainDropKlizi6.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi6.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));						
				PozadinaEmiteri.attachChild(particleSystemRainDropKlizi6);				

				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni7);	
				particleSystemRainDropStaticni7 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 3, 8, 25, mRainDropParticleRegion7, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni7.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni7.addParticleInitializer(new ExpireParticleInitializer<Entity>(10));
				particleSystemRainDropStaticni7.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni7.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni7.addParticleModifier(new AlphaParticleModifier<Entity>(0, 10, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni7);				
				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni8);				
				particleSystemRainDropStaticni8 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 3, 8, 25, mRainDropParticleRegion8, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni8.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni8.addParticleInitializer(new ExpireParticleInitializer<Entity>(8));
				particleSystemRainDropStaticni8.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni8.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni8.addParticleModifier(new AlphaParticleModifier<Entity>(0, 8, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni8);

				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni9);
				particleSystemRainDropStaticni9 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 3, 4, 18, mRainDropParticleRegion9, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni9.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni9.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropStaticni9.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni9.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni9.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));		
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni9);
				
		    } else if (RainDropsDensity.equalsIgnoreCase("high")){
				MinRainDrops4 = 4;
				MaxRainDrops4 = 6;				
				MaxBrojCesticaRainDrops4 = 18;					
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi4);

				particleSystemRainDropKlizi4 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops4, MaxRainDrops4, MaxBrojCesticaRainDrops4, mRainDropParticleRegion4, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi4.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi4.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi4.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi4.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));			
		        PozadinaEmiteri.attachChild(particleSystemRainDropKlizi4);				
		
				MinRainDrops5 = 4;
				MaxRainDrops5 = 6;
				MaxBrojCesticaRainDrops5 = 18;
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi5);				
				
				particleSystemRainDropKlizi5 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops5, MaxRainDrops5, MaxBrojCesticaRainDrops5, mRainDropParticleRegion5, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi5.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi5.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropKlizi5.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi5.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));
		    	PozadinaEmiteri.attachChild(particleSystemRainDropKlizi5);				
		
				MinRainDrops6 = 4;
				MaxRainDrops6 = 6;
				MaxBrojCesticaRainDrops6 = 18;									
				PozadinaEmiteri.detachChild(particleSystemRainDropKlizi6);				
				particleSystemRainDropKlizi6 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, MinRainDrops6, MaxRainDrops6, MaxBrojCesticaRainDrops6, mRainDropParticleRegion6, this.getVertexBufferObjectManager());
				particleSystemRainDropKlizi6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropKlizi6.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropKlizi6.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.6f, 1.0f));
				particleSystemRainDropKlizi6.addParticleInitializer(RainRot);
				particleSystemRainDropKlizi6.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));						
				PozadinaEmiteri.attachChild(particleSystemRainDropKlizi6);				

				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni7);	
				particleSystemRainDropStaticni7 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 4, 9, 25, mRainDropParticleRegion7, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni7.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni7.addParticleInitializer(new ExpireParticleInitializer<Entity>(10));
				particleSystemRainDropStaticni7.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni7.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni7.addParticleModifier(new AlphaParticleModifier<Entity>(0, 10, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni7);				
				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni8);				
				particleSystemRainDropStaticni8 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 4, 9, 25, mRainDropParticleRegion8, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni8.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni8.addParticleInitializer(new ExpireParticleInitializer<Entity>(8));
				particleSystemRainDropStaticni8.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni8.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni8.addParticleModifier(new AlphaParticleModifier<Entity>(0, 8, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni8);

				
				PozadinaEmiteri.detachChild(particleSystemRainDropStaticni9);
				particleSystemRainDropStaticni9 = new BatchedPseudoSpriteParticleSystem(RainDropEmiterStatic, 4, 5, 18, mRainDropParticleRegion9, this.getVertexBufferObjectManager());
				particleSystemRainDropStaticni9.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particleSystemRainDropStaticni9.addParticleInitializer(new ExpireParticleInitializer<Entity>(6));
				particleSystemRainDropStaticni9.addParticleInitializer(new ScaleParticleInitializer<Entity>(0.3f, 1.0f));
				particleSystemRainDropStaticni9.addParticleInitializer(RainRot);
				particleSystemRainDropStaticni9.addParticleModifier(new AlphaParticleModifier<Entity>(0, 6, 1, 0));	
				PozadinaEmiteri.attachChild(particleSystemRainDropStaticni9);
				
		    } 

								
		}

    		
	}
    	
}
