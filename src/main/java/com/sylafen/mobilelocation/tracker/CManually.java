/*
 * On save, the number field is trimmed and checked, then the number and name go to
 * CallBlock.block; the tests show that call finishing this screen and starting CallBlock.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Block by hand: a typed number and name go on the block list. An empty number is refused.
 */
public class CManually extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manually);
		final EditText number = (EditText) findViewById(R.id.edtNumber);
		final EditText name = (EditText) findViewById(R.id.edtName);
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means a number of only spaces counts as empty; the name is passed
				// on untrimmed.
				String phoneNo = number.getText().toString().trim();
				if (phoneNo.length() == 0) {
					Toast.makeText(CManually.this, "Please enter a number",
							Toast.LENGTH_SHORT).show();
					return;
				}
				CallBlock.block(CManually.this, phoneNo, name.getText()
						.toString());
			}
		});
	}
}
