package com.sylafen.mobilelocation.tracker;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toasts have no view, while the app styles toast.getView(): this gives each text
 * toast the framework's own view.
 */
@Implements(Toast.class)
public class ToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}
