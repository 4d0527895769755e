/*
 * Stand-in for the Google Maps renderer's GoogleMap: markers and the camera's target are written as
 * lines of text into the map fragment's panel instead of being drawn.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	private final TextView panel;

	GoogleMap(TextView panel) {
		this.panel = panel;
	}

	public final void addMarker(MarkerOptions options) {
		panel.append("Marker: " + options.getTitle() + " at " + options.getPosition() + "\n");
	}

	public final void moveCamera(CameraUpdate update) {
		panel.append("Camera: " + update.target + "\n");
	}
}
