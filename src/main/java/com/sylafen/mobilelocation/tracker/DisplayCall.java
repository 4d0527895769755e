package com.sylafen.mobilelocation.tracker;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvazo.hdcall.model.ContactModel;

/**
 * Block from the phone book: ContactActivity's list of contacts, where a tap puts the contact on
 * the block list and shows that list.
 */
public class DisplayCall extends ContactActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = (ListView) findViewById(R.id.contactlist);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContactModel contact = listofAllContact.get(position);
				CallBlock.block(DisplayCall.this, contact.getContactNo(),
						contact.getContactName());
			}
		});
	}
}
