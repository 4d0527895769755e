/*
 * Fills two multiple-choice lists from string arrays, ticks the rows whose text is in DBA's saved
 * circle and operator lists, and on save clears both saved sets and inserts each ticked row's text
 * before finishing. The database is opened for the first read, closed, and opened again only for
 * the save.
 */
package com.sylafen.mobilelocation.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The telecom circles and the operators as two checkable lists. Those saved in DBA are checked, and
 * save replaces the saved sets with the checked rows.
 */
public class Circle extends Activity {
	/**
	 * Left package-visible; InfoCodesAndCirclesTest clicks these lists and reads their checked
	 * rows directly.
	 */
	ListView circles, operators;
	DBA db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle);
		circles = fill(R.id.circlelist, R.array.circles);
		operators = fill(R.id.operatorlist, R.array.operators);
		db = new DBA(this);
		db.open();
		check(circles, db.getSavedCirclesDesc());
		check(operators, db.getSavedOperatorsName());
		db.close();
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				db.open();
				db.delete_Saved_Circles();
				db.delete_Saved_Operators();
				for (String circle : checked(circles)) {
					// The row text is passed as both arguments, so the saved circle description
					// and operator name equal what the list shows. check() matches on exactly that
					// text when the screen opens again.
					db.insertCircle(circle, circle);
				}
				for (String operator : checked(operators)) {
					db.insertOperator(operator, operator);
				}
				db.close();
				finish();
			}
		});
	}

	private ListView fill(int listId, int namesId) {
		ListView list = (ListView) findViewById(listId);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice,
				getResources().getStringArray(namesId)));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		return list;
	}

	private static List<String> checked(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.isItemChecked(i)) {
				names.add((String) list.getItemAtPosition(i));
			}
		}
		return names;
	}

	private void check(ListView list, List<String> saved) {
		for (int i = 0; i < list.getCount(); i++) {
			// Sets every row, not only the matches, so a row that is no longer saved is unchecked.
			list.setItemChecked(i, saved.contains(list.getItemAtPosition(i)));
		}
	}
}
