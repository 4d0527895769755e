/*
 * Hosts two tabs, STD and ISD, each running its own activity inside this TabActivity's TabHost.
 * The ad object is used only to pass back presses to the ad SDK.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.startapp.android.publish.StartAppAd;

public class TabbActivity extends TabActivity {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested after super.onCreate but before setContentView, which
		// is the order the window requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.findcode);
		// A TabActivity layout must contain a TabHost with the id android.R.id.tabhost.
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		TabSpec tab1 = tabHost.newTabSpec("STD");
		TabSpec tab2 = tabHost.newTabSpec("ISD");
		tab1.setIndicator("STD", getResources().getDrawable(R.drawable.tabselector));
		// Each tab's content is a separate activity started from an explicit intent, not a view.
		tab1.setContent(new Intent(this, STD.class));
		tab2.setIndicator("ISD", getResources().getDrawable(R.drawable.tabselector));
		tab2.setContent(new Intent(this, ISD.class));
		
		// Tabs are added in this order, so STD is the first and initially selected tab.
		tabHost.addTab(tab1);
		tabHost.addTab(tab2);
	}
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
