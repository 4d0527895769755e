/*
 * Wraps one SQLite file, pincode.db, with four tables: pin code places with state and district,
 * saved circles, saved operators and blocked call contacts. Callers build a DBA with a Context and
 * call open() to get the shared writable handle. They then run the insert, query and delete
 * methods, and finish with close(). The nested DatabaseHelper creates the four tables when the
 * file is first opened, and drops and recreates them when the version number rises. Each query
 * builds its SQL from the column constants and copies cursor values into a new list of strings.
 */
package com.sylafen.mobilelocation.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBA {
	// ///////////// state / circle pin code place / State with District /Table
	// Name and Column Name ////////
	public static final String TABLE_INDIAPINLIST = "TABLE_INDIAPINLIST";
	public static final String INDIA_STATENAME = "STATE_NAME";
	public static final String INDIASERIAL_ID = "SERIAL_ID";
	public static final String INDIA_DISTRICNAME = "DISTRIC_NAME";
	public static final String INDIACOLUMNPIN_NAME = "PINCODEPLACE_NAME";
	public static final String INDIACOLUMNPIN_NO = "PINCODEPLACE_NO";

	// DB Open , Close //
	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	/**
	 * Static, so every DBA instance shares one handle; each open() replaces it, and close() on any
	 * instance closes it for all of them.
	 */
	private static SQLiteDatabase mDb;
	private static final String DATABASE_NAME = "pincode.db";

	/**
	 * Passed to SQLiteOpenHelper; raising it makes onUpgrade drop and recreate every table on the
	 * next open, discarding the stored rows.
	 */
	private static final int DATABASE_VERSION = 1;

	/*
	 * TABLE MAKE STATENAME DISTRIC PINCODEPLACENAME PINCODENO
	 */

	private static final String DTABLE_TABLE_INDIAPINLIST = " create table TABLE_INDIAPINLIST (SERIAL_ID integer primary key autoincrement, STATE_NAME text , DISTRIC_NAME text , PINCODEPLACE_NAME text , PINCODEPLACE_NO text);";
	public static final String TABLE_CLIST = "TABLE_CLIST";
	public static final String CCOLUMN_ID = "_id";
	public static final String CCOLUMN_CIRCLE = "CIRCLE_NAME";
	public static final String CCOLUMN_DESC = "CIRCLE_DESC";
	/**
	 * The column order _id, CIRCLE_NAME, CIRCLE_DESC fixes the index that getSavedCirclesDesc
	 * reads through SELECT *; reordering the columns would shift it.
	 */
	static final String DBTABLE_CIRCLE = " create table TABLE_CLIST (_id integer primary key autoincrement, CIRCLE_NAME text , CIRCLE_DESC text);";

	public static final String TABLE_OLIST = "TABLE_OLIST";
	public static final String OCOLUMN_ID = "_id";
	public static final String OCOLUMN_OP = "OP_NAME";
	public static final String OCOLUMN_DESC = "OP_DESC";
	/**
	 * Same layout as the circle table; getSavedOperatorsName depends on OP_NAME being the second
	 * column.
	 */
	private static final String DBTABLE_OPERATOR = " create table TABLE_OLIST (_id integer primary key autoincrement, OP_NAME text , OP_DESC text);";
	/**
	 * Spliced in front of a parenthesised column; SQL applies DISTINCT to the whole selected row,
	 * not to that column alone.
	 */
	public static final String DISTINCT = "DISTINCT";

	public DBA(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Builds a new helper and fetches a writable database, which runs onCreate or onUpgrade when
	 * needed; it must come before any data method, since they all use mDb.
	 */
	public DBA open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		System.out.println("Database opened");
		return this;
	}

	/**
	 * Closes the helper and the shared handle; any later data call needs another open().
	 */
	public void close() {
		mDbHelper.close();
		mDb.close();
		System.out.println("Database closed");
	}

	/**
	 * Adds one pin row and returns the new row id, or -1 when SQLite rejects the insert; SERIAL_ID
	 * is filled in automatically.
	 */
	public long insertStateDistricPlacePinDetail(String StateName,
			String districName, String placeName, String placepinCodeno) {
		ContentValues values = new ContentValues();
		values.put(DBA.INDIA_STATENAME, StateName);
		values.put(DBA.INDIA_DISTRICNAME, districName);
		values.put(DBA.INDIACOLUMNPIN_NAME, placeName);
		values.put(DBA.INDIACOLUMNPIN_NO, placepinCodeno);
		return mDb.insert(DBA.TABLE_INDIAPINLIST, null, values);

	}

	public List<String> getPinCodeNumber() {
		List<String> records = new ArrayList<String>();
		// Selects the number twice, so DISTINCT works on (number, number) rows and yields each
		// number once; for example, pin 1234 stored with three place names gives a single entry.
		String selectQuery = "SELECT " + DISTINCT + "("
				+ DBA.INDIACOLUMNPIN_NO + ")," + DBA.INDIACOLUMNPIN_NO
				+ " FROM " + TABLE_INDIAPINLIST;
		Cursor cursor = mDb.rawQuery(selectQuery, null);
		// moveToFirst() returns false on an empty table, so the list comes back empty without
		// reading any row.
		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(0).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/**
	 * Distinctness covers the (number, place) pair, so a place name appears once for each distinct
	 * number it is listed under.
	 */
	public List<String> getPinCodePlaceName() {
		List<String> records = new ArrayList<String>();
		// Column 1 holds the place name of each distinct (number, place name) pair.
		String selectQuery = "SELECT " + DISTINCT + "("
				+ DBA.INDIACOLUMNPIN_NO + ")," + DBA.INDIACOLUMNPIN_NAME
				+ " FROM " + TABLE_INDIAPINLIST;
		Cursor cursor = mDb.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(1).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/**
	 * Same pair query as getPinCodePlaceName but returns column 0, so a number repeats once per
	 * distinct place name; for example, rows (1234, A), (1234, B) and (1234, A) give 1234 twice.
	 */
	public List<String> getAll4DigitNumber() {
		List<String> records = new ArrayList<String>();
		String selectQuery = "SELECT " + DISTINCT + "(" + DBA.INDIACOLUMNPIN_NO
				+ ")," + DBA.INDIACOLUMNPIN_NAME + " FROM " + TABLE_INDIAPINLIST;

		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(0).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/*
	 * 
	 * {_id, CIRCLE_NAME,CIRCLE_DESC}
	 */
	// /saved circle code /
	public long insertCircle(String circle, String desc) {
		// _id is assigned automatically; the result is that row id, or -1 on failure.
		ContentValues values = new ContentValues();
		values.put(DBA.CCOLUMN_CIRCLE, circle);
		values.put(DBA.CCOLUMN_DESC, desc);
		return mDb.insert(DBA.TABLE_CLIST, null, values);
	}

	// / saved operator code ///
	/*
	 * {_id,OP_NAME, OP_DESC}
	 */
	public long insertOperator(String operator, String desc) {
		// Same pattern as insertCircle, for the operator table.
		ContentValues values = new ContentValues();
		values.put(DBA.OCOLUMN_OP, operator);
		values.put(DBA.OCOLUMN_DESC, desc);
		return mDb.insert(DBA.TABLE_OLIST, null, values);
	}

	/**
	 * Reads index 2 of SELECT *, which is CIRCLE_DESC given the create statement's column order;
	 * without ORDER BY, SQLite promises no row order.
	 */
	public List<String> getSavedCirclesDesc() {
		List<String> records = new ArrayList<String>();
		String selectQuery = "SELECT * FROM " + TABLE_CLIST;
		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(2).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/**
	 * Returns every saved operator name, duplicates included, since this query has no DISTINCT.
	 */
	public List<String> getSavedOperatorsName() {
		List<String> records = new ArrayList<String>();
		String selectQuery = "SELECT * FROM " + TABLE_OLIST;
		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				// With SELECT *, index 1 is OP_NAME (_id, OP_NAME, OP_DESC).
				records.add(cursor.getString(1).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/**
	 * A null where clause deletes every row of the circle table.
	 */
	public void delete_Saved_Circles() {
		mDb.delete(TABLE_CLIST, null, null);
	}

	/**
	 * Clears the whole operator table the same way.
	 */
	public void delete_Saved_Operators() {
		mDb.delete(TABLE_OLIST, null, null);
	}

	/**
	 * Uses constants declared further down, which Java allows for static fields; returns the new
	 * row id or -1.
	 */
	public long insertBlockCallContact(String phoneno, String name) {
		ContentValues values = new ContentValues();
		values.put(DBA.BLOCKCOLUMNCALL_CONTACT_PHONENO, phoneno);
		values.put(DBA.BLOCKCOLUMNCALL_CONTACT_NAME, name);
		return mDb.insert(DBA.TABLE_BLOCKLLISTCALL, null, values);
	}

	/**
	 * Deletes every blocked row whose CONTACT_PHONENO equals the given text exactly, so the same
	 * number written in another format stays; a null argument becomes the text "null" through
	 * String.valueOf.
	 */
	public void delete_BlockCall_Contact(String strNumber) {
		mDb.delete(TABLE_BLOCKLLISTCALL, "CONTACT_PHONENO=?",
				new String[] { String.valueOf(strNumber) });
	}

	/**
	 * Returns one phone number per distinct (number, name) pair, so a number saved under two names
	 * appears twice.
	 */
	public List<String> getAllBlockedCalNumbers() {
		List<String> records = new ArrayList<String>();
		String selectQuery = "SELECT " + DISTINCT + "("
				+ DBA.BLOCKCOLUMNCALL_CONTACT_PHONENO + ")," + "CONTACT_NAME"
				+ " FROM " + TABLE_BLOCKLLISTCALL;

		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(0).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	/**
	 * Builds "name\nnumber" strings for two-line display, one per distinct (number, name) pair,
	 * with the name from column 1 placed above the number from column 0.
	 */
	public List<String> getAllBlockCallContacts() {
		List<String> records = new ArrayList<String>();
		String selectQuery = "SELECT " + DISTINCT + "("
				+ DBA.BLOCKCOLUMNCALL_CONTACT_PHONENO + ")," + "CONTACT_NAME"
				+ " FROM " + TABLE_BLOCKLLISTCALL;
		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				records.add(cursor.getString(1).toString() + "\n"
						+ cursor.getString(0).toString());

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;

	}

	// /////////// //saving Blocked Contacts List With Contact Table /////
	public static final String BLOCKCOLUMNCALL_ID = "_id";
	public static final String TABLE_BLOCKLLISTCALL = "TABLE_BLOCKLLISTCALL";

	/**
	 * Same column name as BLOCKCOLUMNCALL_CONTACT_PHONENO; either constant addresses the same
	 * column.
	 */
	public static final String CALLCOLUMN_CONTACT_PHONENO = "CONTACT_PHONENO";
	public static final String BLOCKCOLUMNCALL_CONTACT_PHONENO = "CONTACT_PHONENO";
	public static final String BLOCKCOLUMNCALL_CONTACT_NAME = "CONTACT_NAME";

	private static final String DTABLE_BLOCKLLISTCALL = " create table TABLE_BLOCKLLISTCALL (_id integer primary key autoincrement, CONTACT_PHONENO text , CONTACT_NAME text);";

	/**
	 * SQLiteOpenHelper calls onCreate only when pincode.db does not exist yet, and onUpgrade when
	 * the stored version is lower than DATABASE_VERSION.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		/**
		 * Creates all four tables in one pass; a table added later also has to be added here and
		 * to onUpgrade.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DTABLE_TABLE_INDIAPINLIST);
			db.execSQL(DBTABLE_CIRCLE);
			db.execSQL(DBTABLE_OPERATOR);
			db.execSQL(DTABLE_BLOCKLLISTCALL);

		}

		/**
		 * Drops each table, skipping any that are absent, then rebuilds the schema through
		 * onCreate, so any upgrade discards every saved row.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS "
					+ TABLE_INDIAPINLIST);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CLIST);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_OLIST);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_BLOCKLLISTCALL);
			onCreate(db);
		}

	}

}
