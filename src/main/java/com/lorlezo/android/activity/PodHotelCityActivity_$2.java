package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.City;

/**
 * Handles item clicks on the indexed city list. It reads the adapter item at the clicked position,
 * casts it to City and passes it to onCityClicked.
 */
class PodHotelCityActivity_$2 implements AdapterView.OnItemClickListener {
    final PodHotelCityActivity_ activity;

    PodHotelCityActivity_$2(PodHotelCityActivity_ podHotelCityActivity_) {
        activity = podHotelCityActivity_;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The cast needs the list's adapter to return City objects from getItem; any other type
        // throws ClassCastException.
        activity.onCityClicked((City) adapterView.getAdapter().getItem(i));
    }
}
