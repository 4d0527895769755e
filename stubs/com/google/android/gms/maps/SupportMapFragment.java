/*
 * Stand-in for the Google Maps renderer's SupportMapFragment: a support Fragment whose view is a
 * plain text panel, and whose GoogleMap writes what is put on the map into that panel.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView panel = new TextView(inflater.getContext());
		map = new GoogleMap(panel);
		return panel;
	}

	public final GoogleMap getMap() {
		return map;
	}
}
