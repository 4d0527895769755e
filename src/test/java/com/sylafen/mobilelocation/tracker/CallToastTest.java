/*
 * Sends phone broadcasts through the home activity and checks the toast that names the circle,
 * operator and company looked up from the number.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CallToastTest extends AppTestBase {

	@Test
	public void ringingShowsTheCallersPlaceWhileOtherNumbersAreBlocked() {
		DBA db = new DBA(home).open();
		// A different number is on the block list, so the ringing call is not blocked and still
		// gets its place toast.
		db.insertBlockCallContact("09820000000", "Spam");
		db.close();
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
		// Given with the +91 prefix, yet the expected toast shows it still matched its series.
		ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919810123456");
		home.sendBroadcast(ringing);
		ShadowLooper.idleMainLooper();
		assertEquals("Incoming Call from[Delhi, AIRTEL, Bharti Airtel Ltd]", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void outgoingCallShowsThePlaceCalled() {
		Intent outgoing = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
		outgoing.putExtra(Intent.EXTRA_PHONE_NUMBER, "+919841123456");
		home.sendBroadcast(outgoing);
		ShadowLooper.idleMainLooper();
		assertEquals("outgoing Call from[Chennai, AIRCEL, Aircel Ltd]", ShadowToast.getTextOfLatestToast());
	}
}
