/*
 * Checks the PIN screen's place list and search filter, and the DBA store of pin places. The first
 * test filters the list by typed text and checks the dialog for a tapped row; the second saves a
 * row, reads it back by name, then runs the helper's upgrade and expects the saved rows gone.
 */
package com.sylafen.mobilelocation.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.List;

public class PinTest extends AppTestBase {

	@Test
	public void listsEveryPlaceFiltersAndShowsTheTappedPin() {
		PIN pin = open(home, R.id.pinn, PIN.class);
		ListView places = (ListView) pin.findViewById(R.id.find1);
		assertEquals(30, places.getAdapter().getCount());

		((TextView) pin.findViewById(R.id.edtPinSearch)).setText("560");
		// The text 560 narrows 30 places to 3; the second of them, position 1, is Jayanagar
		// 560011.
		assertEquals(3, places.getAdapter().getCount());
		places.performItemClick(null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("PinCode:560011", ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
		assertEquals("PlaceName:Jayanagar", ((TextView) dialog.findViewById(R.id.text2)).getText().toString());

		dialog.findViewById(R.id.dialogButton3).performClick();
		// Pressing the dialog's button brings the list back to all 30 entries.
		assertEquals(30, places.getAdapter().getCount());
		((TextView) pin.findViewById(R.id.edtPinSearch)).setText("shim");
		assertEquals(1, places.getAdapter().getCount());
	}

	@Test
	public void savedPinPlacesAreListedByNameAndAnUpgradeRemakesTheTables() throws Exception {
		DBA db = new DBA(home).open();
		db.insertStateDistricPlacePinDetail("Karnataka", "Bangalore", "Jayanagar", "560011");
		assertEquals(List.of("Jayanagar"), db.getPinCodePlaceName());
		db.close();

		// The helper is a private nested class, so it is built by reflection and made accessible
		// first.
		Constructor<?> helper = Class.forName(DBA.class.getName() + "$DatabaseHelper")
				.getDeclaredConstructor(Context.class);
		helper.setAccessible(true);
		SQLiteOpenHelper upgrading = (SQLiteOpenHelper) helper.newInstance(home);
		upgrading.onUpgrade(upgrading.getWritableDatabase(), 1, 2);
		upgrading.close();
		db.open();
		assertEquals(List.of(), db.getPinCodePlaceName());
		db.close();
	}
}
