/*
 * Main menu screen: it applies the theme and a full-screen window, starts the ad SDK, inflates the
 * menu and sends each button tap to another activity or to the app's store page. After each launch
 * it shows an ad and then loads the next one. On creation it also runs a background task that
 * opens DBA, reads the saved operator names and prints them, while a progress dialog that cannot
 * be cancelled covers the screen. Pressing back shows CustomizeDialog instead of leaving.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class AppMain extends Activity implements View.OnClickListener {

	Button phone, bpinn, bstd, tracker, stidcode, rates, rates2, hide,
			setting, log;
	ImageView appTheme, appTheme2;
	int count = 0;
	public static Boolean bool = false;
	Context context;
	SharedPreferences sharedPreferences;
	Dialog dlg;
	Button i1, i2, i3, i4, bisd;
	Button contacts, find, block, info;
	DBA db;
	Intent intent;
	MobileCircleDatabase dbm;

	Animation animation1, animation2;

	/**
	 * Static, so the value lasts as long as the process does. The splash therefore shows on the
	 * first onCreate only, and not again when the activity is recreated, for example on rotation.
	 */
	static boolean splashPending = true;
	/**
	 * Built while the fields are initialised, with this activity as its context. Every ad call in
	 * the class goes through this one instance.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so any theme it sets is in place before a
		// view is inflated.
		Utils.setThemeToActivity(this);

		// The feature request must come before setContentView. Android throws an
		// AndroidRuntimeException if features are requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		// The SDK is initialised before the splash, slider and ad calls below, which depend on it.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);

		if (splashPending) {
			StartAppAd.showSplash(this, savedInstanceState);
			splashPending = false;
		}

		setContentView(R.layout.main_layout);

		StartAppAd.showSlider(this);
		// The pattern used here and in every click case: showAd displays the ad that is currently
		// loaded, and loadAd then fetches one for the next call.
		startAppAd.showAd();
        startAppAd.loadAd();

		// Each id must exist in main_layout. Otherwise findViewById returns null and the
		// setOnClickListener calls below throw a NullPointerException.
		rates = (Button) findViewById(R.id.rate);
		rates2 = (Button) findViewById(R.id.rate2);
		phone = (Button) findViewById(R.id.phone);
		bisd = (Button) findViewById(R.id.isdd);
		bpinn = (Button) findViewById(R.id.pinn);
		stidcode = (Button) findViewById(R.id.stdcode);
		tracker = (Button) findViewById(R.id.tracker);
		setting = (Button) findViewById(R.id.setting);
		appTheme = (ImageView)findViewById(R.id.appTheme);
		appTheme2 = (ImageView)findViewById(R.id.appTheme2);
		contacts = (Button) findViewById(R.id.cntkt);
		log = (Button) findViewById(R.id.clg);
		block = (Button) findViewById(R.id.clblk);

		// context must be set before LoadSavedOperators starts, because the task builds its DBA
		// from it and onBackPressed hands it to the dialog.
		context = this;
		// The background task later replaces this field with its own DBA instance.
		db = new DBA(context);

		phone.setOnClickListener(this);
		tracker.setOnClickListener(this);
		bisd.setOnClickListener(this);
		bpinn.setOnClickListener(this);
		stidcode.setOnClickListener(this);
		setting.setOnClickListener(this);
		rates.setOnClickListener(this);
		rates2.setOnClickListener(this);
		appTheme.setOnClickListener(this);
		appTheme2.setOnClickListener(this);
		contacts.setOnClickListener(this);
		
		log.setOnClickListener(this);
		block.setOnClickListener(this);
		
		// Started after all listeners are registered. Its progress dialog sits over the menu until
		// the operator names have been read.
		new LoadSavedOperators().execute();

	}

	@Override
	public void onClick(View v) {
		// All 13 views given this listener have a case here. Switching on R.id values works
		// because they are compile-time constants in an application module.
		switch (v.getId()) {
		// Four cases (appTheme, rate, appTheme2, rate2) open the same store page through
		// ACTION_VIEW, and the system picks the app that handles it.
		case R.id.appTheme:
			Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sylafen.mobilelocation.tracker"));
			startActivity(more);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
			
		case R.id.rate:
			Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sylafen.mobilelocation.tracker"));
			startActivity(rate);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.tracker:
			// An explicit intent for an in-app activity. It is started from this Activity, so no
			// NEW_TASK flag is needed.
			intent = new Intent(getApplicationContext(), First4Digit.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.pinn:
			intent = new Intent(getApplicationContext(), PIN.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.cntkt:
			intent = new Intent(getApplicationContext(), ContactActivity.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			
			break;
		case R.id.isdd:
			intent = new Intent(getApplicationContext(), ISD.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.clg:
			intent = new Intent(getApplicationContext(), CallLogSummary.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.stdcode:
			intent = new Intent(getApplicationContext(), STD.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.clblk:
			intent = new Intent(getApplicationContext(), CallBlock.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.setting:
			intent = new Intent(getApplicationContext(), Circle.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.phone:
			intent = new Intent(getApplicationContext(), Phone.class);
			startActivity(intent);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.appTheme2:
			Intent more1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sylafen.mobilelocation.tracker"));
			startActivity(more1);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		case R.id.rate2:
			Intent rate1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sylafen.mobilelocation.tracker"));
			startActivity(rate1);
			startAppAd.showAd();
			startAppAd.loadAd();
			break;
		
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back does not finish this activity by itself. It
		// only shows CustomizeDialog.
		CustomizeDialog customizeDialog=new CustomizeDialog(context);
		customizeDialog.show();
	}

	private void showdialog() {
		// OK finishes the activity. Cancel dismisses the dialog and then shows an ad and loads the
		// next one.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Leave application");
		builder.setMessage("Do you want Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();

					}

				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();
						startAppAd.showAd();
				        startAppAd.loadAd();
					}
				});
		builder.show();
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();

	}

	
	
	/**
	 * The AsyncTask calls run in order. onPreExecute runs on the UI thread and shows the dialog,
	 * doInBackground runs on a worker thread, and onPostExecute runs back on the UI thread.
	 */
	private class LoadSavedOperators extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(AppMain.this, "Fetching Data...", "Loading..."); 
			// Back cannot dismiss the dialog, so only onPostExecute removes it.
			progressDialog.setCancelable(false);
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			
			// Assigns a fresh DBA, opened on the worker thread, to the activity's db field.
			db = new DBA(context);
			db.open();
			List<String> savedOperators = db.getSavedOperatorsName();
			// With an empty list the loop prints nothing. Otherwise a name at index 0 prints as
			// "arr[0] = " followed by the name.
			for (int i = 0; i < savedOperators.size(); i++) {

				System.out.println("arr["+i+"] = " + savedOperators.get(i)); 

			}
			db.close();
			return null;
		}
		
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			
			// Dismisses the dialog only if it still exists and is showing, then drops the
			// reference.
			if(progressDialog != null && progressDialog.isShowing()){
				 progressDialog.dismiss();
             progressDialog = null;
				
			}
			
		}
		
		
	}
	
	
	
}
