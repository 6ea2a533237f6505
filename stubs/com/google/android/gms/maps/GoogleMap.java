// Stand-in for the Google Maps map: it draws nothing, and keeps the markers and the camera position
// it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition cameraPosition;

    public void setMapType(int type) {
    }

    /** The map's settings. */
    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    /** Takes every marker off. */
    public void clear() {
        markers.clear();
    }

    /**
     * Returns nothing, unlike the library, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /**
     * Null before the first moveCamera in this stub; the library always gives the current
     * position.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
