/*
 * Stand-in for the StartApp ad service's StartAppAd: it keeps the calls the app makes and shows no
 * ad. The real SDK is not served from a public registry.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public static void showSlider(Activity activity) {
	}

	public boolean showAd() {
		return false;
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}
}
