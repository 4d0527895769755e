package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenvazo.hdcall.custempreference.CustemPreference;
import com.fenvazo.hdcall.model.ContactModel;
import com.fenvazo.hscall.adapter.CustemContactAdapter;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;

public class ContactActivity extends Activity {

	private ListView listView;
	String contactIdtogetPhoto;
	ArrayList<String> listOfContacts = null;
	/**
	 * Static, so the list outlives this instance. Each displayContacts call replaces it with a new
	 * list.
	 */
	static ArrayList<ContactModel> listofAllContact = null;
	Context context;
	private StartAppAd startAppAd = new StartAppAd(this);
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactactivity);
		listView = (ListView) findViewById(R.id.contactlist);
		listOfContacts = new ArrayList<String>();
		context = this;
		// Must finish before the adapter is built, because the adapter receives listofAllContact.
		displayContacts();

		// Enables a component to filter its data. It can be, for example, a
		// widget represented by a list
		// or a grid.
		listView.setTextFilterEnabled(true);
		// Specifies the type of selection the list should use, if any. The
		// default option
		// for an AbsListView is CHOICE_MODE_NONE
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

		
		// Any exception here, including a missing extras bundle, is swallowed and leaves the saved
		// preference unchanged.
		try {
			if (CustemPreference.getInstance().imageposition > 0) {
				Bundle bdl = getIntent().getExtras();
				CustemPreference.getInstance().imagephoto = bdl
						.getInt(CustemPreference.getInstance().themeimageid);
				CustemPreference.getInstance().savePref(context);
			}
		} catch (Exception e) {

		}

		CustemContactAdapter custemAdapter = new CustemContactAdapter(
				getApplicationContext(), listofAllContact);
		listView.setAdapter(custemAdapter);

	}

	/* Code to get Contact details */
	void displayContacts() {
		/* create instance of arrayList to add data */

		listofAllContact = new ArrayList<ContactModel>();

		/*
		 * Get a [ContentResolver] instance. This class cannot be instantiated
		 * directly.
		 */
		ContentResolver cr = null;
		try {
			cr = getContentResolver();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("" + ex);
		}
		/* Queries all contacts. */

		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);

		System.out.println("curcer size is " + cur.getCount());

		int contactsize = cur.getCount();
		/* get Contact details if greater than zero. */
		if (contactsize > 0) {
			// With zero rows, the loop is skipped and both lists stay empty.
			while (cur.moveToNext()) {

				/* Contact id. */
				String id = cur
						.getString(cur
								.getColumnIndex(ContactsContract.Contacts._ID));
				contactIdtogetPhoto = id;
				/* Contact display name. */
				String name = cur
						.getString(cur
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

				/* Check whether the contact has a phone number. */
				if (Integer
						.parseInt(cur.getString(cur
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

					/* Query the phone numbers of this contact. */
					Cursor pCur = cr
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID
											+ " = ?",
									new String[] { id }, null);
					// Adds one entry per phone number, so a contact with two numbers yields two
					// rows.
					while (pCur.moveToNext()) {
						try {
							String phoneNo = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

							// Joining name first means the sort below orders by name, then by
							// number. For example, "Ann\n555" sorts before "bob\n111" regardless of
							// case.
							listOfContacts.add(name + "\n" + phoneNo);

						} catch (Exception exp) {
							System.out.println("" + exp);
							exp.printStackTrace();
						}
					}
					// Closed after each contact, so at most one per-contact cursor is open at a
					// time.
					pCur.close();

				}
			}
		}
		cur.close();
		/* comparator to sort list items alphabetically. */
		Collections.sort(listOfContacts, String.CASE_INSENSITIVE_ORDER);

		/* Split each name and number entry into a contact model. */
		for (int i = 0; i < listOfContacts.size(); i++) {

			String entry = listOfContacts.get(i);

			// A limit of 2 splits at the first line break only. "Mary-Ann\n555-01" gives "Mary-Ann"
			// and "555-01".
			String[] input = entry.split("\n", 2);

			String contactName = input[0];
			String contactNumber = input[1];

			/* to get the phone and contact number */
			listofAllContact.add(getContacts(contactName, contactNumber));

		}

	}

	public ContactModel getContacts(String contactName, String contactNumber) {
		ContactModel contactModel = new ContactModel();
		contactModel.setContactName(contactName);
		contactModel.setContactNo(contactNumber);
		return contactModel;
	}

	protected void onPause() {
		super.onPause();
		// Forwards the pause to the ad SDK after the framework call.
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		finish();
		// Returns to the existing AppMain via CLEAR_TOP instead of opening a second copy on the
		// stack.
		intent = new Intent(getApplicationContext(), AppMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
