package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The leave dialog that AppMain opens on back. OK finishes the activity that opened it, Cancel only
 * closes the dialog.
 */
public class CustomizeDialog extends AlertDialog {

	public CustomizeDialog(final Context context) {
		super(context);
		setTitle("Leave application");
		setMessage("Do you want Exit?");
		setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				((Activity) context).finish();
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
	}
}
