package com.valdario.lwpnew.helper;

import android.app.Application;

/**
 * The application of the wallpaper. It names the shared preferences file that holds the
 * wallpaper's settings.
 */
public class UIApplication extends Application {

	/**
	 * Settings saved under another name are no longer found once this changes.
	 */
	public static final String SHARED_PREFS_NAME = "lwpnewSettings";
}
