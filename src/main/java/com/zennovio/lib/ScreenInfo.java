/*
 * Reads the activity's default display metrics once, at construction, so getHeight reports the
 * pixel height as it was at that moment.
 */
package com.zennovio.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public class ScreenInfo {
	private DisplayMetrics dm;

	public ScreenInfo(Activity activity) {
		dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	/**
	 * 屏幕高度(像素)
	 */
	public int getHeight() {
		return dm.heightPixels;
	}
}
