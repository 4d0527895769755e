/*
 * Shows a settings screen whose one wired button opens the Circle activity. It also opens the
 * BlockedList shared preferences file, the same name PhoneCallReceiver opens, but nothing here
 * reads or writes it. An ad is shown when the screen opens.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;

public class Setting extends Activity {
	Button circle;
	SharedPreferences sharedPreferences;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and window flags come before setContentView, as requestWindowFeature requires.
		Utils.setThemeToActivity(Setting.this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		startAppAd.showAd();
		startAppAd.loadAd();
		circle = (Button) findViewById(R.id.circle);
		sharedPreferences = getSharedPreferences("BlockedList",
				Context.MODE_PRIVATE);

		circle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The intent is built from the application context and names Circle directly.
				Intent intent = new Intent(getApplicationContext(),
						Circle.class);
				startActivity(intent);
				
			}
		});
	}
	@Override
	public void onBackPressed() {
		// The ad SDK sees the back press before the activity closes.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
