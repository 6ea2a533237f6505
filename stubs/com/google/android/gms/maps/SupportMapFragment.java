// Stand-in for the Google Maps fragment: a plain view with a stand-in map behind it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity());
    }

    /** The map of this fragment. */
    public GoogleMap getMap() {
        // Never null in this stub, unlike the library, where it is null until the map is ready.
        return map;
    }
}
