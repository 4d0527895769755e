/*
 * Checks the contacts and call log screens against fixed provider data: Calls stands in for the
 * call log with three rows, and contacts come from PhoneBook.install. Each row view is built
 * straight from the list's adapter, and its images are compared by the resource id read back
 * through Robolectric shadows.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

public class ContactsAndCallLogTest extends AppTestBase {

	/** The phone's call log for the tests: an incoming, an outgoing and a missed call. */
	public static class Calls extends PhoneBook {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The cursor uses whatever projection the screen asks for, so each row's values must
			// stay in CallLogSummary's order: number, type, duration, date.
			MatrixCursor calls = new MatrixCursor(projection);
			// The dates already descend because this provider ignores the sort argument, so the
			// rows come out in the order the screen would get with DATE DESC.
			calls.addRow(new Object[] { "+919810123456", "1", "60", "1700000300000" });
			calls.addRow(new Object[] { "09841123456", "2", "5", "1700000200000" });
			calls.addRow(new Object[] { "9999912345", "3", "0", "1700000100000" });
			return calls;
		}
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The resource id the drawable was loaded from.
	 */
	private static int resource(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void contactsShowOneSortedRowPerNumberWithTheOperatorLogo() {
		PhoneBook.install();
		ListView list = (ListView) open(home, R.id.cntkt, ContactActivity.class).findViewById(R.id.contactlist);
		// Each contact number gets its own row, sorted by name, so two contacts with two numbers
		// each give four rows.
		assertEquals(4, list.getAdapter().getCount());
		String[] names = { "Amit", "Amit", "zoe-ann", "zoe-ann" };
		String[] numbers = { "09841123456", "9999912345", "+919810123456", "12345" };
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], text(row(list, i), R.id.contactName));
			assertEquals(numbers[i], text(row(list, i), R.id.cntktnmbr));
		}
		// A leading 0 and a +91 prefix both resolve to a series logo. A number with no known
		// series gets the generic contact icon as its background, and one too short for a series
		// gets no image at all.
		ImageView leadingZero = (ImageView) row(list, 0).findViewById(R.id.contactPic);
		assertEquals(R.drawable.aircel, resource(leadingZero.getDrawable()));
		ImageView unknown = (ImageView) row(list, 1).findViewById(R.id.contactPic);
		assertEquals(R.drawable.contact_icon, resource(unknown.getBackground()));
		ImageView countryCode = (ImageView) row(list, 2).findViewById(R.id.contactPic);
		assertEquals(R.drawable.airtel, resource(countryCode.getDrawable()));
		ImageView tooShort = (ImageView) row(list, 3).findViewById(R.id.contactPic);
		assertNull(tooShort.getDrawable());
		assertNull(tooShort.getBackground());
	}

	@Test
	public void callLogShowsTypeDurationDateAndOperator() {
		Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
		ListView list = (ListView) open(home, R.id.clg, CallLogSummary.class).findViewById(R.id.calllist);
		assertEquals(3, list.getAdapter().getCount());
		String[] types = { "Incoming Call", "OutGoing Call", "Missed Call" };
		int[] icons = { R.drawable.incoming_call_icon, R.drawable.outgoing_call_icon, R.drawable.missed_call_icon };
		// The missed call's number has no known series, so its operator slot shows the generic
		// icon.
		int[] operators = { R.drawable.airtel, R.drawable.aircel, R.drawable.contact_icon };
		for (int i = 0; i < 3; i++) {
			View call = row(list, i);
			assertEquals(types[i], text(call, R.id.callType));
			assertEquals(icons[i], resource(call.findViewById(R.id.callTypeImage).getBackground()));
			assertEquals(operators[i], resource(call.findViewById(R.id.oprtrimg).getBackground()));
		}
		View first = row(list, 0);
		assertEquals("+919810123456", text(first, R.id.callNumber));
		assertEquals("60", text(first, R.id.callDuration));
		// The date is java.util.Date's toString of the stored milliseconds, so the expected text
		// follows the test machine's time zone.
		assertEquals(new Date(1700000300000L).toString(), text(first, R.id.callDate));
	}
}
