/*
 * Tests the block list: deleting rows in CallBlock, and adding entries through ChooseCall, either
 * from the phone book or by hand. entries() reads the rows as name, newline, number; shownAfter()
 * checks that the adding screen finished and builds the CallBlock it started.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BlockTest extends AppTestBase {

	private static List<String> entries(Activity callBlock) {
		ListView list = (ListView) callBlock.findViewById(R.id.listViewcall);
		List<String> shown = new ArrayList<String>();
		// The null check makes a list with no adapter read as no entries instead of failing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			shown.add((String) list.getAdapter().getItem(i));
		}
		return shown;
	}

	/** CallBlock, started as the screen that added to the list starts it. */
	private static CallBlock shownAfter(Activity adder) {
		assertTrue(adder.isFinishing());
		return started(adder, CallBlock.class);
	}

	/**
	 * Goes from home to CallBlock, taps its add button to reach ChooseCall, then taps the chosen
	 * option and returns the screen that starts.
	 */
	private <T extends Activity> T choose(int choice, Class<T> screen) {
		CallBlock callBlock = open(home, R.id.clblk, CallBlock.class);
		return open(open(callBlock, R.id.but_add, ChooseCall.class), choice, screen);
	}

	@Test
	public void tappingARowsImageDeletesItsEntry() {
		DBA db = new DBA(home).open();
		db.insertBlockCallContact("9810123456", "Office");
		db.insertBlockCallContact("9841123456", "Shop");
		db.close();
		CallBlock callBlock = open(home, R.id.clblk, CallBlock.class);
		ListView list = (ListView) callBlock.findViewById(R.id.listViewcall);
		assertEquals(List.of("Office\n9810123456", "Shop\n9841123456"), entries(callBlock));

		// Row 0's view is fetched again for each click because the first delete changes which
		// entry sits at position 0; after the second delete nothing remains and the list must be
		// GONE.
		list.getAdapter().getView(0, null, list).findViewById(R.id.lstimage).performClick();
		assertEquals(List.of("Shop\n9841123456"), entries(callBlock));
		list.getAdapter().getView(0, null, list).findViewById(R.id.lstimage).performClick();
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void aContactFromThePhoneBookIsBlocked() {
		PhoneBook.install();
		DisplayCall phoneBook = choose(R.id.phbook, DisplayCall.class);
		((ListView) phoneBook.findViewById(R.id.contactlist)).performItemClick(null, 2, 2);
		assertEquals(List.of("zoe-ann\n+919810123456"), entries(shownAfter(phoneBook)));
	}

	@Test
	public void aTypedNumberIsBlockedAndAnEmptyOneRefused() {
		CManually manually = choose(R.id.manu, CManually.class);
		((TextView) manually.findViewById(R.id.edtName)).setText("Agent");
		// Saving with a name but no number must show the toast, keep the screen open and write
		// nothing to DBA.
		manually.findViewById(R.id.save).performClick();
		assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
		assertFalse(manually.isFinishing());
		DBA db = new DBA(home).open();
		assertTrue(db.getAllBlockCallContacts().isEmpty());
		db.close();

		((TextView) manually.findViewById(R.id.edtNumber)).setText("9820011111");
		manually.findViewById(R.id.save).performClick();
		assertEquals(List.of("Agent\n9820011111"), entries(shownAfter(manually)));
	}
}
