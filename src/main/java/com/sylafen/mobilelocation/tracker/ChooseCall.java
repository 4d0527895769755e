/*
 * Asks how to add a number to the block list. Phone book opens DisplayCall and manual entry opens
 * CManually, and each choice finishes this screen so it leaves the back stack. Back returns to
 * AppMain.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;

public class ChooseCall extends Activity {
	Button phbook, manual,back;
	ListView listView;
	Intent intent;
	private StartAppAd startAppAd = new StartAppAd(this);
	String values[] = { "PhoneBook", "Manually" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choose_call_contact);
		
		startAppAd.showAd();
        startAppAd.loadAd();

		phbook = (Button) findViewById(R.id.phbook);
		manual = (Button) findViewById(R.id.manu);
		phbook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(),
						DisplayCall.class);
				startActivity(intent);
				// Finishing here means that returning from DisplayCall skips this chooser.
				finish();

			}
		});

		manual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(),
						CManually.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Finishes this screen and tells the ad SDK about the back press. It then starts AppMain
		// with CLEAR_TOP, which clears activities above an existing AppMain instance.
		finish();
		startAppAd.onBackPressed();
		intent = new Intent(getApplicationContext(),
				AppMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		super.onBackPressed();
	}
}
