/*
 * Shows a searchable list of place names and pin codes read from MobileCircleDatabase, and opens a
 * dialog with one entry's details when a row is tapped. onCreate sets up the views and starts
 * LoadPin. LoadPin reads the rows on a background thread while a progress dialog is showing, then
 * installs a FindPinAdapter on the list. Search text goes to the adapter's filter only once that
 * adapter exists, so anything typed while loading is not filtered. The static allPlaces list is
 * shared between the loader and the row click handler.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvazo.hdcall.model.PinCode;
import com.fenvazo.hscall.adapter.FindPinAdapter;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PIN extends Activity {
	/**
	 * Each ad point in this activity calls showAd and then loadAd on this one object.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Static fields are shared by every instance of this activity; onCreate overwrites them with
	 * the newest instance's context and views.
	 */
	static Context ctx;
	MobileCircleDatabase db;
	Toast toast;
	TextView Tlocation;
	static TextView placeLocation;
	static EditText pinSearch;
	static ArrayList<PinCode> allPlaces;
	ListView placeList;
	FindPinAdapter findPinAdapter;
	List<String> getAllCode;
	List<String> allpin1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and window features are set before setContentView, because requestWindowFeature
		// throws once content has been added.
		Utils.setThemeToActivity(PIN.this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The database helper must exist before LoadPin runs, since doInBackground opens it.
		db = new MobileCircleDatabase(this);
		setContentView(R.layout.pin);
		ctx = this;
		pinSearch = (EditText) findViewById(R.id.edtPinSearch);
		placeLocation = (TextView) findViewById(R.id.PlcaceLocation);
		placeList = (ListView) findViewById(R.id.find1);
		placeLocation.setTextColor(Color.BLUE);

		// The loader starts before the listeners are attached, so findPinAdapter stays null until
		// onPostExecute runs.
		new LoadPin().execute();
		placeList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				startAppAd.showAd();
				startAppAd.loadAd();
				final Dialog dialog = new Dialog(PIN.this);
				dialog.setContentView(R.layout.pincode);
				// A non-cancelable dialog ignores back and outside taps, so only dialogButton3
				// closes it.
				dialog.setCancelable(false);
				// Width and height are given in pixels.
				dialog.getWindow().setLayout(500, 500);
				TextView pinView = (TextView) dialog.findViewById(R.id.text1);
				TextView placeView = (TextView) dialog.findViewById(R.id.text2);
				// The clicked row's position is read as an index into the static allPlaces.
				pinView.setText("PinCode:" + allPlaces.get(position).getAreaPinCode());
				placeView.setText("PlaceName:" + allPlaces.get(position).getAreaName());

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButton3);

				// if button is clicked, close the custom dialog
				dialogButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Clearing the search box fires onTextChanged, which passes an empty
						// string to the adapter's filter.
						pinSearch.setText("");
					}
				});
				dialog.show();
			}
		});

		pinSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// With no adapter, because loading has not finished or returned no rows, typing
				// has no effect.
				if (findPinAdapter != null) {
					// The text is lowercased with the default locale before filtering, so "Delhi"
					// is passed as "delhi".
					String text = pinSearch.getText().toString()
							.toLowerCase(Locale.getDefault());
					findPinAdapter.filter(text);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Loads every place row off the UI thread and hands the list to the UI thread for display.
	 */
	private class LoadPin extends AsyncTask<Void, Void, ArrayList<PinCode>> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(PIN.this,
					"Fetching Data...", "Loading...");
			progressDialog.setCancelable(false);
			progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		}

		@Override
		protected ArrayList<PinCode> doInBackground(Void... arg0) {
			// The database is opened and closed around the single query, all on the worker thread.
			db.open();
			// The rows are also stored in the static allPlaces, which the item click handler
			// reads.
			allPlaces = db.getAllPlaceName();
			db.close();
			return allPlaces;
		}

		@Override
		protected void onPostExecute(ArrayList<PinCode> places) {
			super.onPostExecute(places);
			// The dialog is dismissed only if still showing and then cleared, so it is not
			// dismissed a second time.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null or empty result leaves the list without an adapter and without rows.
			if (places != null && places.size() > 0) {
				findPinAdapter = new FindPinAdapter(PIN.this, places);
				placeList.setAdapter(findPinAdapter);
			}

		}
	}

	@Override
	public void onBackPressed() {
		// The ad SDK sees the back press before the activity handles it.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
