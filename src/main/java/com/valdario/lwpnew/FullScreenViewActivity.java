package com.valdario.lwpnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the wallpaper's background full screen: the image file named by the "gallery" extra, or
 * else the bundled background at the zero-based "position" extra.
 */
public class FullScreenViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);
		ImageView image = findViewById(R.id.fullScreenImage);
		Intent intent = getIntent();
		String gallery = intent.getStringExtra("gallery");
		// The gallery file is used even when a position is also given; without either extra,
		// position 0 shows the first background.
		if (gallery != null) {
			image.setImageBitmap(BitmapFactory.decodeFile(gallery));
		} else {
			// Position 0 is gfx/bg1.jpg, as in the wallpaper's "bgN" preference values.
			try (InputStream in = getAssets().open("gfx/bg" + (intent.getIntExtra("position", 0) + 1) + ".jpg")) {
				image.setImageBitmap(BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				// A missing asset leaves the image view empty rather than closing the activity.
				e.printStackTrace();
			}
		}
	}
}
