/*
 * Shows this device's telephony identifiers in one text view: device ID, SIM serial, subscriber ID
 * and country ISO codes. The activity closes when OK is pressed, with an ad shown on open and
 * again on OK.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class Phone extends Activity {
	Button ok;
	TextView myphone;
	Context context;
	Intent intent;
	boolean flag;
	int roaming;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme and window flags are applied before setContentView, as requestWindowFeature
		// requires.
		Utils.setThemeToActivity(Phone.this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		startAppAd.showAd();
		startAppAd.loadAd();
		myphone = (TextView) findViewById(R.id.myphone);
		myphone.setTextColor(Color.WHITE);
		ok = (Button) findViewById(R.id.ok);
		context = this;
		// Get System's IMEI Number
		TelephonyManager telMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// These getters can return null; string concatenation then shows the word "null" in the
		// text.
		String deviceID = telMgr.getDeviceId();
		// Get System's SIM Number
		String simSerialNumber = telMgr.getSimSerialNumber();
		// simcountry and NetworkCountry both come from getNetworkCountryIso, so the last two lines
		// of the text show the same value.
		String simcountry = telMgr.getNetworkCountryIso();
		String NetworkCountry = telMgr.getNetworkCountryIso();
		String simcountryiso = telMgr.getSimCountryIso();
		String subcriberid = telMgr.getSubscriberId();

		// Display Information
		String detail = "SIM IMEI No:" + deviceID + "\nSim Serial No: "
				+ simSerialNumber + "\nsubcriberid:" + subcriberid
				+ "\nSim Country ISO:" + simcountryiso + "\nNetworkCountry ISO:"
				+ NetworkCountry + "\nsimcountry :" + simcountry + "\n";

		myphone.setText(detail);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The ad is shown before finish, so it appears as the screen closes.
				startAppAd.showAd();
				startAppAd.loadAd();
				finish();
			}
		});

	}
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
