package com.valdario.lwpnew.wpservice;

import android.view.MotionEvent;

/**
 * Implemented by a wallpaper service that wants the touches its wallpaper engine receives.
 * TouchLiveWallpaperService hands each one on.
 */
public interface IOnTouchListener {

	/**
	 * Gets every touch event of the wallpaper engine, with no filtering by action.
	 */
	void onTouchEvent(MotionEvent event);
}
