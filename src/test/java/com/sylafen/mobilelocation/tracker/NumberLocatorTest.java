/*
 * Drives the four-digit number screen through Robolectric: find types digits into the number
 * field, clicks find and returns the latest dialog, while text and logo read that dialog's fields
 * and image resource. The locator field is set on the first find of a test and kept, so later
 * finds in the same test reuse one screen. Toast text covers bad input, a shadowed Geocoder covers
 * the map button, and the database is queried directly to check suggestions and lookup rules.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NumberLocatorTest extends AppTestBase {

	/** Knows Delhi's place only, as a geocoding service that finds one city would. */
	@Implements(Geocoder.class)
	public static class DelhiGeocoder {
		/**
		 * Returns one Address at 28.6, 77.2 only for the exact name Delhi; any other name gets an
		 * empty list, which the map test relies on to reach its not-found toast for 9820.
		 */
		@Implementation
		protected List<Address> getFromLocationName(String name, int maxResults) {
			List<Address> found = new ArrayList<Address>();
			if (name.equals("Delhi")) {
				Address delhi = new Address(Locale.getDefault());
				delhi.setLatitude(28.6);
				delhi.setLongitude(77.2);
				found.add(delhi);
			}
			return found;
		}
	}

	private First4Digit locator;

	private Dialog find(String digits) {
		if (locator == null) {
			locator = open(home, R.id.tracker, First4Digit.class);
		}
		((TextView) locator.findViewById(R.id.mobile_number)).setText(digits);
		locator.findViewById(R.id.find).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static int logo(Dialog dialog) {
		// Reads back the resource id the dialog's drawable was created from, so it can be compared
		// with R.drawable values.
		return shadowOf(((ImageView) dialog.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void knownSeriesShowsPlaceOperatorCompanyAndLogo() {
		Dialog dialog = find("9810");
		assertTrue(dialog.isShowing());
		assertEquals("Number:9810\n", text(dialog, R.id.text1));
		assertEquals(" Delhi\n", text(dialog, R.id.text2));
		assertEquals("Operator: AIRTEL\n", text(dialog, R.id.text3));
		assertEquals("Company: Bharti Airtel Ltd\n", text(dialog, R.id.text4));
		assertEquals(R.drawable.airtel, logo(dialog));

		dialog.dismiss();
		// After dismiss, a new lookup shows the same Dialog object again rather than a new one.
		assertSame(dialog, find("9029"));
		assertTrue(dialog.isShowing());
		assertEquals(" Mumbai\n", text(dialog, R.id.text2));
		assertEquals(R.drawable.tatadocomo, logo(dialog));
	}

	@Test
	public void otherLengthsWarnAndUnknownSeriesHasNoRecord() {
		find("981");
		assertEquals("Please Enter Initial four Digit Number", ShadowToast.getTextOfLatestToast());
		find("1234");
		assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void suggestionsComeFromEveryKnownSeries() {
		find("9810");
		AutoCompleteTextView number = (AutoCompleteTextView) locator.findViewById(R.id.mobile_number);
		MobileCircleDatabase db = new MobileCircleDatabase(locator).open();
		List<String> all = db.getAll4Digit();
		db.close();
		// The adapter must hold one suggestion per series the database returns.
		assertEquals(all.size(), number.getAdapter().getCount());
		assertTrue(all.contains("9810") && all.contains("9841"));
	}

	@Test
	@Config(shadows = DelhiGeocoder.class)
	public void mapButtonMarksThePlace() {
		Dialog dialog = find("9810");
		dialog.findViewById(R.id.dialogbtnmap).performClick();
		// Runs work the click posted to the main looper before the panels and map text are
		// checked.
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, dialog.findViewById(R.id.Lnrdialog).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.lnrmap).getVisibility());
		ViewGroup panel = (ViewGroup) locator.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		TextView map = (TextView) panel.getChildAt(0);
		assertEquals("Marker: Delhi at (28.6, 77.2)\nCamera: (28.6, 77.2)\n", map.getText().toString());

		find("9820").findViewById(R.id.dialogbtnmap).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lookupRules() {
		MobileCircleDatabase db = new MobileCircleDatabase(home).open();
		// getLocation gives place, operator and company in that order, and an unknown series gives
		// an empty list.
		assertEquals(Arrays.asList("Chennai", "AIRCEL", "Aircel Ltd"), db.getLocation("9841"));
		assertTrue(db.getLocation("0000").isEmpty());
		List<String> operators = new ArrayList<String>();
		for (String series : db.getAll4Digit()) {
			operators.add(db.getLocation(series).get(1));
		}
		db.close();
		// Each operator in the operators array must belong to at least one known series.
		for (String operator : home.getResources().getStringArray(R.array.operators)) {
			assertTrue(operator, operators.contains(operator));
		}
	}
}
