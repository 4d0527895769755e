/*
 * Block-list screen: it shows the blocked entries stored in DBA, each row with a delete icon, and
 * its add button leads to ChooseCall. Each database access opens DBA, runs one or two queries and
 * closes it again. The rows are shown from getAllBlockCallContacts, but deleteEntry resolves a
 * row's position against getAllBlockedCalNumbers. The two queries must therefore return rows in
 * the same order and count. The static block method lets other screens insert an entry and return
 * here.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.List;

public class CallBlock extends Activity implements View.OnClickListener {

Button but_add, but_del, but_block;
Context context;
public DBA db;
Intent intent;
ListView myList;

private StartAppAd startAppAd = new StartAppAd(this);

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.block_call);
	
	// An ad is shown each time this screen is created, and the next one is loaded.
	startAppAd.showAd();
    startAppAd.loadAd();

	context = this;
	db = new DBA(context);
	
	
	myList = (ListView) findViewById(R.id.listViewcall);
	but_add = (Button) findViewById(R.id.but_add);
	
	but_add.setOnClickListener(this);
	updateList();

}

/**
 * position indexes the list returned by getAllBlockedCalNumbers. It must lie in 0..size-1, or get
 * throws IndexOutOfBoundsException.
 */
public void deleteEntry(int position) {

	db.open();
	// The position comes from the tapped adapter row. Row 2 deletes blockedNumbers.get(2), which
	// is correct only if that number belongs to the contact shown at row 2.
	List<String> blockedNumbers = db.getAllBlockedCalNumbers();
	db.delete_BlockCall_Contact(blockedNumbers.get(position));
	db.close();
	// Queries the database again and sets a new adapter, so the deleted row disappears.
	updateList();

}

@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.but_add:
		intent = new Intent(getApplicationContext(),ChooseCall.class);
		// CLEAR_TOP removes activities above an existing ChooseCall instance in the task before it
		// is shown.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		startAppAd.showAd();
        startAppAd.loadAd();
		break;
		
	}
}

/**
 * Puts a number on the block list and shows the list again, as DisplayCall and CManually return.
 */
static void block(Activity from, String number, String name) {
	DBA db = new DBA(from);
	db.open();
	db.insertBlockCallContact(number, name);
	db.close();
	Intent intent = new Intent(from.getApplicationContext(), CallBlock.class);
	// CallBlock uses the standard launch mode and SINGLE_TOP is not set. So CLEAR_TOP finishes any
	// existing CallBlock and activities above it, and starts a new one. Its onCreate then lists
	// the new entry.
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	from.startActivity(intent);
	// Closes the calling screen, so back from the list does not return to it.
	from.finish();
}

private void updateList() {
	db.open();
	List<String> blockedContacts = db.getAllBlockCallContacts();
	// With no entries, the list is hidden and no adapter is set.
	if (blockedContacts.size() < 1) {
		myList.setVisibility(View.GONE);
	} else {
		// The activity is passed both as the Context used for inflating and as the Activity that
		// receives delete taps.
		SpecialAdapter adapter = new SpecialAdapter(this, blockedContacts,
				this);
		myList.setAdapter(adapter);

	}
	db.close();
}

class SpecialAdapter extends BaseAdapter {

	Context context;
	List<String> values;
	Activity act;

	public SpecialAdapter(Context context, List<String> optionsList,
			Activity act) {
		this.context = context;
		this.values = optionsList;
		this.act = act;

	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int position) {
		return values.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when an entry above a row is deleted.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		View rowView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row from listview_adapter.
		rowView = inflater.inflate(R.layout.listview_adapter, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.lstText);
		ImageView imageview = (ImageView) rowView.findViewById(R.id.lstimage);
		textView.setText(values.get(position));
		// The listener captures the final position of this row, which deleteEntry uses as its
		// index.
		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {

				case R.id.lstimage:
					// act must be a CallBlock. Any other Activity makes this cast throw a
					// ClassCastException.
					CallBlock call = (CallBlock) act;
					call.deleteEntry(position);

				}
			}
		});

		

		return rowView;
	}

}

}
