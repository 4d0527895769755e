package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PinTest extends AppTestBase {

	@Test
	public void listsEveryPlaceFiltersAndShowsTheTappedPin() {
		PIN pin = open(home, R.id.pinn, PIN.class);
		ListView places = (ListView) pin.findViewById(R.id.find1);
		assertEquals(30, places.getAdapter().getCount());

		((TextView) pin.findViewById(R.id.edtPinSearch)).setText("560");
		assertEquals(3, places.getAdapter().getCount());
		places.performItemClick(null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("PinCode:560011", ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
		assertEquals("PlaceName:Jayanagar", ((TextView) dialog.findViewById(R.id.text2)).getText().toString());

		dialog.findViewById(R.id.dialogButton3).performClick();
		assertEquals(30, places.getAdapter().getCount());
		((TextView) pin.findViewById(R.id.edtPinSearch)).setText("shim");
		assertEquals(1, places.getAdapter().getCount());
	}
}
