/*
 * Looks up the place, operator and company for the first four digits of a mobile number and shows
 * them in a reused dialog. onCreate loads the suggestion list from MobileCircleDatabase once,
 * wires the Find button and attaches autocomplete to the number field. Each Find press shows an ad
 * and then queries the database. A three-item result fills shared text fields that setOperator
 * copies into the dialog views, while any other input gives a red toast. The dialog is built on
 * the first hit only, later hits just refresh its views, and its map button hides the details and
 * passes the place name to GeocoderTask.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.startapp.android.publish.StartAppAd;

import java.util.List;
import java.util.Vector;

public class First4Digit extends FragmentActivity {
	/**
	 * Text composed by the Find handler and read by setOperator; oprator holds the raw operator
	 * name that picks the logo, and locationmap holds the place sent to geocoding.
	 */
	String numberText, placeText, operatorText, companyText, oprator, locationmap;
	Context ctx;
	MobileCircleDatabase db;
	/**
	 * Static, so it outlives this activity instance; it is cleared and reassigned each time the
	 * dialog is first built.
	 */
	public static GoogleMap googleMap;
	private static View view;
	/**
	 * Created with this activity; showAd and loadAd run on every Find press, and back presses
	 * reach it first.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme, no-title and fullscreen settings come before super.onCreate and setContentView,
		// since window features must be requested before any content is added.
		Utils.setThemeToActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		db = new MobileCircleDatabase(this);
		setContentView(R.layout.first4digit);
		lnrfirst4digit = (LinearLayout) findViewById(R.id.lnrfirst4digit);
		ctx = this;
		number = (AutoCompleteTextView) findViewById(R.id.mobile_number);
		TextView location = (TextView) findViewById(R.id.location);
		Button find = (Button) findViewById(R.id.find);
		location.setTextColor(Color.BLUE);

		// Opens the database, reads the full four-digit list for the suggestions and closes it
		// before the listeners exist, so typing never touches the database.
		db.open();
		this.all = db.getAll4Digit();
		db.close();
		find.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// start app work
				startAppAd.showAd();
				startAppAd.loadAd();

				// Only exactly four characters are accepted; the text is not checked for digits,
				// so length alone decides.
				if (number.getText().toString().length() == 4) {

					db.open();
					// substring(0, 4) of a four-character text is the whole text, so the lookup
					// key is exactly what was typed.
					loc = db.getLocation(number.getText().toString()
							.substring(0, 4));
					numberText = "Number:" + number.getText().toString() + "\n";
					// A result counts only with exactly three items, read as place, operator and
					// company; null or any other size leads to the "No Record Found" toast.
					if (loc != null && loc.size() == 3) {

						placeText = " " + loc.get(0) + "\n";
						operatorText = "Operator: " + loc.get(1) + "\n";
						companyText = "Company: " + loc.get(2) + "\n";

						oprator = loc.get(1);
						// Clearing the field after a hit is safe because numberText already holds
						// the typed number for the dialog.
						number.setText("");
						// dialog is null only before the first hit; that pass inflates the layout,
						// looks up its views and wires the map button, and every later hit takes
						// the else branch.
						if (dialog == null) {

							dialog = new Dialog(First4Digit.this);
							try {
								// The progress dialog is shown and then dismissed again in this
								// same call, right after the content view is set; any exception is
								// printed and building continues.
								ProgressDialog progressDialog = ProgressDialog
										.show(ctx, "Fetching Location...",
												"Loading...");
								progressDialog.setCancelable(false);
								dialog.setContentView(R.layout.custom_numberlocation);

								if (progressDialog != null) {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							lnrDialog = (LinearLayout) dialog
									.findViewById(R.id.Lnrdialog);
							lnrmap = (LinearLayout) dialog
									.findViewById(R.id.lnrmap);
							numberView = (TextView) dialog.findViewById(R.id.text1);
							placeView = (TextView) dialog.findViewById(R.id.text2);
							operatorView = (TextView) dialog.findViewById(R.id.text3);
							companyView = (TextView) dialog.findViewById(R.id.text4);
							imageOperator = (ImageView) dialog
									.findViewById(R.id.image);
							setOperator(imageOperator, numberView, placeView, operatorView,
									companyView);
							try {
								// Any exception in this block is ignored, and googleMap can then
								// be left null.
								FragmentManager myFM = getSupportFragmentManager();
								SupportMapFragment mapFrag = (SupportMapFragment) myFM
										.findFragmentById(R.id.map);
								if (googleMap != null) {
									googleMap = null;
								}

								googleMap = mapFrag.getMap();
							} catch (Exception e) {
							}

							Button map = (Button) dialog
									.findViewById(R.id.dialogbtnmap);
							// The listener reads the loc field at click time, so after later
							// lookups it geocodes the latest place, not the place from when the
							// dialog was built.
							map.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									lnrDialog.setVisibility(View.GONE);
									lnrmap.setVisibility(View.VISIBLE);
									locationmap = loc.get(0);
									// A null or empty place skips geocoding, leaving the map panel
									// shown with no new request.
									if (locationmap != null
											&& !locationmap.equals("")) {
										new GeocoderTask(First4Digit.this)
												.execute(new String[] { locationmap });
									}

								}
							});

						} else {
							// A reused dialog needs its panels reset, since an earlier map press
							// left the details hidden and the map shown.
							lnrDialog.setVisibility(View.VISIBLE);
							lnrmap.setVisibility(View.GONE);

							setOperator(imageOperator, numberView, placeView, operatorView,
									companyView);
						}
						dialog.show();

						db.close();
					} else {
						Toast toast = Toast.makeText(getApplicationContext(),
								"No Record Found", Toast.LENGTH_SHORT);
						LinearLayout av = (LinearLayout) toast
								.getView();
						TextView tv = (TextView) av.getChildAt(0);
						tv.setBackgroundColor(Color.RED);
						tv.setTextSize(30);
						toast.show();
					}

				} else if (number.getText().toString().length() != 4) {

					// Reached whenever the length is not four, an empty field included.
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please Enter Initial four Digit Number",
							Toast.LENGTH_SHORT);
					LinearLayout av = (LinearLayout) toast
							.getView();
					TextView tv = (TextView) av.getChildAt(0);
					tv.setBackgroundColor(Color.RED);
					tv.setTextSize(30);
					toast.show();

				}
			}
		});

		ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<String>(ctx,
				android.R.layout.simple_spinner_dropdown_item, all);
		// Suggestions appear after one typed character, filtered from the list loaded in onCreate.
		number.setThreshold(1);
		number.setAdapter(suggestionAdapter);
		number.setTextColor(Color.BLUE);
		number.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Sets the text to the list entry equal to its trimmed form, so "1234 " becomes
				// "1234"; with no match the text is left as it is.
				String selected = number.getText().toString();
				for (int i = 0; i < all.size(); i++) {
					if (selected.trim().equals(all.get(i))) {
						number.setText(all.get(i));
					}
				}
			}
		});

	}

	/**
	 * Copies the composed strings into the dialog and picks a logo by exact, case-sensitive
	 * operator name, with both CELLONE names sharing one drawable. An unmatched name leaves the
	 * image as it was, so the previous lookup's logo or the layout default stays. oprator has to
	 * be set first, as equals is called on it.
	 */
	void setOperator(ImageView imageOperator, TextView numberView, TextView placeView,
			TextView operatorView, TextView companyView) {
		numberView.setText(numberText);

		placeView.setText(placeText);
		operatorView.setText(operatorText);
		companyView.setText(companyText);

		if (oprator.equals("AIRCEL")) {
			imageOperator.setImageResource(R.drawable.aircel);
		}
		if (oprator.equals("AIRTEL")) {
			imageOperator.setImageResource(R.drawable.airtel);
		}
		if (oprator.equals("CELLONE CDMA")) {
			imageOperator.setImageResource(R.drawable.bsnl);
		}
		if (oprator.equals("CELLONE GSM")) {
			imageOperator.setImageResource(R.drawable.bsnl);
		}
		if (oprator.equals("DATACOM")) {
			imageOperator.setImageResource(R.drawable.datacom);
		}
		if (oprator.equals("DOLPHIN")) {
			imageOperator.setImageResource(R.drawable.dolphin);
		}
		if (oprator.equals("ETISALAT")) {
			imageOperator.setImageResource(R.drawable.etisalat);
		}
		if (oprator.equals("IDEA")) {
			imageOperator.setImageResource(R.drawable.idea);
		}
		if (oprator.equals("LOOP MOBILE")) {
			imageOperator.setImageResource(R.drawable.loop);
		}

		if (oprator.equals("MTS CDMA")) {
			imageOperator.setImageResource(R.drawable.mts);
		}
		if (oprator.equals("PING CDMA")) {
			imageOperator.setImageResource(R.drawable.ping);
		}
		if (oprator.equals("RELIANCE CDMA")) {
			imageOperator.setImageResource(R.drawable.relaincecdma);
		}
		if (oprator.equals("RELIANCE GSM")) {
			imageOperator.setImageResource(R.drawable.relaincegsm);
		}
		if (oprator.equals("SPICE")) {
			imageOperator.setImageResource(R.drawable.spice);
		}
		if (oprator.equals("S TEL")) {
			imageOperator.setImageResource(R.drawable.stel);
		}
		if (oprator.equals("T24 (BIG BAZAAR)")) {
			imageOperator.setImageResource(R.drawable.ttwentyfour);
		}
		if (oprator.equals("TATA DOCOMO")) {
			imageOperator.setImageResource(R.drawable.tatadocomo);
		}
		if (oprator.equals("TATA INDICOM")) {
			imageOperator.setImageResource(R.drawable.tataindicom);
		}
		if (oprator.equals("UNINOR")) {
			imageOperator.setImageResource(R.drawable.uninor);
		}
		if (oprator.equals("VIRGIN MOBILE CDMA")) {
			imageOperator.setImageResource(R.drawable.virgencdma);
		}
		if (oprator.equals("VIRGIN MOBILE GSM")) {
			imageOperator.setImageResource(R.drawable.virgingsm);
		}
		if (oprator.equals("VODAFONE")) {
			imageOperator.setImageResource(R.drawable.vodafone);
		}

	}

	Dialog dialog;
	/**
	 * Result of the latest lookup: place, operator and company when it has three items.
	 */
	Vector<String> loc;
	LinearLayout lnrDialog, lnrmap, lnrfirst4digit;

	ImageView imageOperator = null;

	public void onDestroyView() {
		super.onDestroy();
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.map);
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(fragment);
		ft.commit();
	}

	AutoCompleteTextView number;
	List<String> all;
	TextView numberView, placeView, operatorView, companyView;

	/**
	 * The ad handles the back press first; an existing dialog is dismissed, otherwise finish() is
	 * called, and super.onBackPressed() runs in both cases.
	 */
	public void onBackPressed() {
		startAppAd.onBackPressed();

		if (dialog != null) {
			dialog.dismiss();
		} else {
			finish();
		}

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (db != null) {
			db.close();
		}

	}

	/**
	 * onStart, onResume and onRestart each clear locationmap, so it holds a place only from a map
	 * press until the activity next returns to the foreground.
	 */
	protected void onStart() {
		super.onStart();
		if (locationmap != null) {
			locationmap = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (locationmap != null) {
			locationmap = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (locationmap != null) {
			locationmap = null;
		}
	}

}
