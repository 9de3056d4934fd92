package com.galmerel.marathinonvejrecipe.util;

import android.app.Activity;
import android.content.Context;

import com.galmerel.marathinonvejrecipe.R;

/**
 * Steps shared by every screen.
 */
public class AppUtils {

	/**
	 * Colours the status bar red to match the action bar; called once a screen's views are set.
	 */
	public static void setup(Activity activity) {
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.red));
	}

	/**
	 * The recipe header's height in pixels: a 16:9 image as wide as the screen.
	 */
	public static int getHeaderHeight(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
	}
}
