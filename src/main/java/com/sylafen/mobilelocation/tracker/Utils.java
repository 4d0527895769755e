package com.sylafen.mobilelocation.tracker;

import android.app.Activity;

public class Utils {

	/**
	 * Applies the app's theme. Call it before the activity's content is set.
	 */
	public static void setThemeToActivity(Activity activity) {
		activity.setTheme(R.style.AppTheme);
	}
}
