/*
 * Serves canned contacts under the contacts authority once install has registered it with
 * Robolectric: a query on the contacts URI lists three people, and any other query is answered as
 * a phone-number lookup. Writes and type lookups do nothing.
 */
package com.sylafen.mobilelocation.tracker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's contacts for the tests: zoe-ann with +919810123456 and 12345, Amit with 09841123456 and
 * 9999912345, and Nobody with no number.
 */
public class PhoneBook extends ContentProvider {

	static void install() {
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		// Returning true reports the provider as loaded.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
			MatrixCursor contacts = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contacts.addRow(new Object[] { "1", "zoe-ann", "1" });
			contacts.addRow(new Object[] { "2", "Amit", "1" });
			contacts.addRow(new Object[] { "3", "Nobody", "0" });
			return contacts;
		}
		MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
		// The first selection argument picks the numbers: id 1 gets zoe-ann's, and any other id,
		// Nobody's included, gets Amit's; args must be non-null with at least one entry.
		String[] numbers = args[0].equals("1") ? new String[] { "+919810123456", "12345" }
				: new String[] { "09841123456", "9999912345" };
		for (String number : numbers) {
			phones.addRow(new Object[] { number });
		}
		return phones;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is served for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
