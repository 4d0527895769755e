/*
 * Exercises the home screen: reading saved operators at start-up, the screen each button starts,
 * and the exit dialog on back. Each test begins from the AppMain that AppTestBase starts.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AppMainTest extends AppTestBase {

	@Test
	public void startReadsTheSavedOperatorsAndClosesItsProgressDialog() {
		// Stored before a second AppMain is built, so its start-up can find the operator; the home
		// built in setup ran before this insert.
		DBA db = new DBA(home).open();
		db.insertOperator("VODAFONE", "Vodafone India");
		db.close();
		// System.out is swapped for a buffer because the test checks the read through what AppMain
		// prints; the finally block restores it even when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			AppMain again = Robolectric.buildActivity(AppMain.class).setup().get();
			// The latest dialog is the start-up progress dialog, and it must already be dismissed
			// when setup() returns.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(again.findViewById(R.id.tracker).isShown());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("arr[0] = VODAFONE"));
	}

	@Test
	public void eachButtonOpensItsScreen() {
		// buttons and screens are parallel arrays: the i-th click must start the i-th class, so
		// the two must be edited together.
		int[] buttons = { R.id.tracker, R.id.pinn, R.id.cntkt, R.id.isdd, R.id.clg, R.id.stdcode,
				R.id.clblk, R.id.setting, R.id.phone };
		Class<?>[] screens = { First4Digit.class, PIN.class, ContactActivity.class, ISD.class,
				CallLogSummary.class, STD.class, CallBlock.class, Circle.class, Phone.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// All four links must start the same view intent with the same address.
		for (int link : new int[] { R.id.rate, R.id.rate2, R.id.appTheme, R.id.appTheme2 }) {
			home.findViewById(link).performClick();
			Intent store = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.sylafen.mobilelocation.tracker",
					store.getDataString());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		home.onBackPressed();
		AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(leave instanceof CustomizeDialog);
		assertEquals("Do you want Exit?", shadowOf(leave).getMessage().toString());
		// Idling the main looper lets the dialog's dismissal and any finish run before the checks.
		leave.getButton(Dialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(leave.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(home.isFinishing());
	}
}
