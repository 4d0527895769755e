/*
 * Covers the SIM info screen, the STD and ISD code lists with live filtering, the tab screen that
 * hosts them, and the circle and operator choices saved through DBA. SIM values are set on
 * Robolectric's shadow telephony manager before Phone opens.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;

public class InfoCodesAndCirclesTest extends AppTestBase {

	@Test
	public void phoneInfoShowsTheSimsValuesAndOkCloses() {
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE));
		// Granted on the shadow so that Phone can read the identifiers set below.
		sim.setReadPhoneStatePermission(true);
		sim.setDeviceId("356938035643809");
		sim.setSimSerialNumber("8991101200003204510");
		sim.setSubscriberId("404450123456789");
		sim.setSimCountryIso("in");
		sim.setNetworkCountryIso("in");
		Phone phone = open(home, R.id.phone, Phone.class);
		// The country ISO appears three times; the expected text mirrors each line Phone writes,
		// in order, each ending in a newline.
		assertEquals("SIM IMEI No:356938035643809\nSim Serial No: 8991101200003204510\nsubcriberid:404450123456789"
				+ "\nSim Country ISO:in\nNetworkCountry ISO:in\nsimcountry :in\n",
				((TextView) phone.findViewById(R.id.myphone)).getText().toString());
		phone.findViewById(R.id.ok).performClick();
		assertTrue(phone.isFinishing());
	}

	/** Types into a code screen's search field and waits for its list to be filtered. */
	private static ListAdapter search(View screen, String text, int expected) throws InterruptedException {
		ListAdapter codes = ((ListView) screen.findViewById(R.id.codelist)).getAdapter();
		((TextView) screen.findViewById(R.id.edtCodeSearch)).setText(text);
		for (int wait = 0; wait < 200 && codes.getCount() != expected; wait++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return codes;
	}

	@Test
	public void stdAndIsdListsNarrowAsTheUserTypes() throws InterruptedException {
		View std = open(home, R.id.stdcode, STD.class).getWindow().getDecorView();
		// An empty query leaves all 30 STD entries, and matching ignores case, since "chen" finds
		// the capitalised entry.
		assertEquals(30, search(std, "", 30).getCount());
		assertEquals("Chennai - 044", search(std, "chen", 1).getItem(0));
		View isd = open(home, R.id.isdd, ISD.class).getWindow().getDecorView();
		assertEquals("Nepal - +977", search(isd, "nep", 1).getItem(0));
	}

	@Test
	public void tabsRunTheStdAndIsdScreens() throws ClassNotFoundException {
		TabbActivity tabs = Robolectric.buildActivity(TabbActivity.class).setup().get();
		TabHost host = (TabHost) tabs.findViewById(android.R.id.tabhost);
		String[] labels = { "STD", "ISD" };
		String[] firstCodes = { "Delhi - 011", "Afghanistan - +93" };
		for (int i = 0; i < 2; i++) {
			host.setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(host).getCurrentTabSpec());
			assertEquals(labels[i], tab.getIndicatorLabel());
			Intent content = tab.getContentAsIntent();
			// Each tab's content is an intent, so its class is loaded by name and started with
			// that intent to see the list the tab shows.
			Class<? extends Activity> screen = Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class);
			ListView codes = (ListView) Robolectric.buildActivity(screen, content).setup().get().findViewById(R.id.codelist);
			assertEquals(firstCodes[i], codes.getAdapter().getItem(0));
		}
	}

	@Test
	public void checkedCirclesAndOperatorsAreSavedAndCheckedAgain() {
		Circle circle = open(home, R.id.setting, Circle.class);
		// The positions index the string arrays: circle row 4 and operator rows 1 and 21 are the
		// rows the saved values must name.
		circle.circles.performItemClick(null, 4, 4);
		circle.operators.performItemClick(null, 1, 1);
		circle.operators.performItemClick(null, 21, 21);
		circle.findViewById(R.id.save).performClick();
		assertTrue(circle.isFinishing());
		DBA db = new DBA(home).open();
		assertEquals(List.of("Delhi"), db.getSavedCirclesDesc());
		// The names are expected in array order, the order in which save inserts the checked rows.
		assertEquals(List.of("AIRTEL", "VODAFONE"), db.getSavedOperatorsName());
		db.close();

		Circle again = open(home, R.id.setting, Circle.class);
		// A new Circle reads the saved sets back, so exactly the same rows must be checked again.
		assertEquals(1, again.circles.getCheckedItemCount());
		assertTrue(again.circles.isItemChecked(4));
		assertEquals(2, again.operators.getCheckedItemCount());
		assertTrue(again.operators.isItemChecked(1) && again.operators.isItemChecked(21));
	}

	@Test
	public void settingsCircleButtonOpensCircle() {
		// Setting is built on its own, not opened from home, and its circle button must start
		// Circle.
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		open(setting, R.id.circle, Circle.class);
	}
}
