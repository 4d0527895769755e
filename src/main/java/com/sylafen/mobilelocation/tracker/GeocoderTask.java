/*
 * Run with execute(placeName). doInBackground keeps the name and asks Geocoder for at most one
 * match; onPostExecute, back on the main thread, either toasts a failure or adds a titled marker
 * at the match and moves the camera there. First4Digit.googleMap must already be set when the
 * result arrives.
 */
package com.sylafen.mobilelocation.tracker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

/**
 * Looks a place name up off the main thread, then marks the first address found on
 * First4Digit.googleMap and moves the camera to it.
 */
public class GeocoderTask extends AsyncTask<String, Void, List<Address>> {
	private final Context context;
	/**
	 * Written in the background step and read in onPostExecute as the marker title; only the first
	 * argument is used.
	 */
	private String place;

	public GeocoderTask(Context context) {
		this.context = context;
	}

	@Override
	protected List<Address> doInBackground(String... locationName) {
		place = locationName[0];
		try {
			return new Geocoder(context).getFromLocationName(place, 1);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<Address> addresses) {
		if (addresses == null || addresses.isEmpty()) {
			Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
			return;
		}
		Address address = addresses.get(0);
		LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
		First4Digit.googleMap.addMarker(new MarkerOptions().position(latLng).title(place));
		First4Digit.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	}
}
