package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Indian cities with their STD codes, filtered as the user types. ISD shows its own codes through
 * this screen.
 */
public class STD extends Activity {

	/**
	 * The string array this screen lists.
	 */
	protected int codes() {
		return R.array.std_codes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.codes);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(codes()));
		((ListView) findViewById(R.id.codelist)).setAdapter(adapter);
		((EditText) findViewById(R.id.edtCodeSearch))
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						adapter.getFilter().filter(s);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
	}
}
