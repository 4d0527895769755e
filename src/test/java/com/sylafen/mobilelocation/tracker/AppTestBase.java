package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as the phone does, from AppMain, and follows its buttons. AsyncTasks run at once,
 * their results posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected AppMain home;

	@Before
	public void startApp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		home = Robolectric.buildActivity(AppMain.class).setup().get();
	}

	/** Taps a button of the given screen and starts the screen it asks for. */
	protected <T extends Activity> T open(Activity from, int buttonId, Class<T> expected) {
		from.findViewById(buttonId).performClick();
		return started(from, expected);
	}

	/** Starts the screen that the given one asked for last, which must be the expected one. */
	protected static <T extends Activity> T started(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}
}
