/*
 * Runs FullScreenViewActivity under Robolectric with different intent extras and reads one pixel
 * of the bitmap it shows, to tell which background it loaded. The two bundled placeholders have
 * distinct flat colours, so that pixel alone tells bg1 from bg2.
 */
package com.valdario.lwpnew;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {

	// The colours of the placeholder backgrounds gfx/bg1.jpg and gfx/bg2.jpg, as decoded.
	private static final int BG1 = 0xff2e4a62;
	private static final int BG2 = 0xff3b5f3b;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application application = RuntimeEnvironment.getApplication();

	/**
	 * setup() takes the activity through its whole start, so onCreate has already set the bitmap
	 * by the time the pixel at (5, 5) is read.
	 */
	private int shownColour(Intent extras) {
		Intent intent = new Intent(application, FullScreenViewActivity.class).putExtras(extras);
		FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
		ImageView image = activity.findViewById(R.id.fullScreenImage);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
	}

	@Test
	public void showsTheGalleryFileElseTheBundledBackgroundAtPosition() throws Exception {
		// The gallery file is a copy of bg2, so seeing BG2 beside position 0, which alone gives
		// BG1, proves the gallery path wins over the position.
		File photo = folder.newFile("photo.jpg");
		try (InputStream in = application.getAssets().open("gfx/bg2.jpg")) {
			Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		assertEquals(BG2, shownColour(new Intent().putExtra("gallery", photo.getPath()).putExtra("position", 0)));
		assertEquals(BG1, shownColour(new Intent().putExtra("position", 0)));
		// Position 1 maps to gfx/bg2.jpg, because the activity adds 1 to the zero-based position.
		assertEquals(BG2, shownColour(new Intent().putExtra("position", 1)));
	}
}
