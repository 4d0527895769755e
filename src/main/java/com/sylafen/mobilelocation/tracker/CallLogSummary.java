/*
 * Reads the whole call log once in onCreate, copies every row into a CallLogModel in memory,
 * closes the cursor and binds the list to CustemCallLogAdapter for display.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.widget.ListView;

import com.fenvazo.hdcall.model.CallLogModel;
import com.fenvazo.hscall.adapter.CustemCallLogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's call log, newest first, with each call's type, duration, date and operator.
 */
public class CallLogSummary extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calllog);
		List<CallLogModel> calls = new ArrayList<CallLogModel>();
		Cursor cur = getContentResolver().query(CallLog.Calls.CONTENT_URI,
				new String[] { CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
						CallLog.Calls.DURATION, CallLog.Calls.DATE }, null,
				null, CallLog.Calls.DATE + " DESC");
		while (cur.moveToNext()) {
			// Indexes 0 to 3 follow the projection order above, so reordering the projection means
			// reordering these reads.
			calls.add(new CallLogModel(cur.getString(0), cur.getString(1),
					cur.getString(2), cur.getString(3)));
		}
		// Closed before the list is bound, since every row has already been copied out.
		cur.close();
		ListView list = (ListView) findViewById(R.id.calllist);
		list.setAdapter(new CustemCallLogAdapter(this, calls));
	}
}
