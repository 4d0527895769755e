/*
 * Stand-in for the StartApp ad service's StartAppSDK: init accepts the app's ids and starts nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
