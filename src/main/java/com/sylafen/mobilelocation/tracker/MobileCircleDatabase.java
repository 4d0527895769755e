package com.sylafen.mobilelocation.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvazo.hdcall.model.PinCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The number-series and pin-code reference data, in its own SQLite file. The file is made and filled
 * from assets/circledata.csv on the first open. close() may be called when nothing is open.
 */
public class MobileCircleDatabase {
	private static final String DATABASE_NAME = "mobilecircle.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATA_FILE = "circledata.csv";

	private static final String TABLE_SERIES = "TABLE_SERIES";
	private static final String TABLE_PINCODE = "TABLE_PINCODE";
	private static final String DBTABLE_SERIES = " create table TABLE_SERIES (SERIES text primary key, CIRCLE text, OPERATOR text, COMPANY text);";
	private static final String DBTABLE_PINCODE = " create table TABLE_PINCODE (_id integer primary key autoincrement, PIN text, PLACE text);";

	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	public MobileCircleDatabase(Context ctx) {
		this.mCtx = ctx;
	}

	public MobileCircleDatabase open() {
		if (mDbHelper == null) {
			mDbHelper = new DatabaseHelper(mCtx);
		}
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	/**
	 * Every known four-digit series, in order.
	 */
	public List<String> getAll4Digit() {
		List<String> series = new ArrayList<String>();
		Cursor cursor = mDb.rawQuery("SELECT SERIES FROM TABLE_SERIES ORDER BY SERIES", null);
		while (cursor.moveToNext()) {
			series.add(cursor.getString(0));
		}
		cursor.close();
		return series;
	}

	/**
	 * Place (circle), operator and company of a known series; empty for an unknown one.
	 */
	public Vector<String> getLocation(String fourDigits) {
		Vector<String> location = new Vector<String>();
		Cursor cursor = mDb.rawQuery("SELECT CIRCLE, OPERATOR, COMPANY FROM TABLE_SERIES WHERE SERIES = ?",
				new String[] { fourDigits });
		if (cursor.moveToFirst()) {
			location.add(cursor.getString(0));
			location.add(cursor.getString(1));
			location.add(cursor.getString(2));
		}
		cursor.close();
		return location;
	}

	/**
	 * Every place with its pin code, by place name.
	 */
	public ArrayList<PinCode> getAllPlaceName() {
		ArrayList<PinCode> places = new ArrayList<PinCode>();
		Cursor cursor = mDb.rawQuery("SELECT PLACE, PIN FROM TABLE_PINCODE ORDER BY PLACE", null);
		while (cursor.moveToNext()) {
			places.add(new PinCode(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		return places;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		/**
		 * Makes both tables and fills them from the data file: "series" rows give a series with its
		 * circle, operator and company, "pin" rows a pin code with its place.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DBTABLE_SERIES);
			db.execSQL(DBTABLE_PINCODE);
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open(DATA_FILE), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					String[] fields = line.split(",");
					ContentValues values = new ContentValues();
					if (fields[0].equals("series")) {
						values.put("SERIES", fields[1]);
						values.put("CIRCLE", fields[2]);
						values.put("OPERATOR", fields[3]);
						values.put("COMPANY", fields[4]);
						db.insert(TABLE_SERIES, null, values);
					} else if (fields[0].equals("pin")) {
						values.put("PIN", fields[1]);
						values.put("PLACE", fields[2]);
						db.insert(TABLE_PINCODE, null, values);
					}
				}
				reader.close();
			} catch (IOException e) {
				throw new RuntimeException("Cannot read " + DATA_FILE, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
