package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.City;

/**
 * Handles item clicks on the search-result list. It reads the adapter item at the clicked
 * position, casts it to City and passes it to selectCity rather than onCityClicked.
 */
class PodHotelCityActivity_$3 implements AdapterView.OnItemClickListener {
    final PodHotelCityActivity_ activity;

    PodHotelCityActivity_$3(PodHotelCityActivity_ podHotelCityActivity_) {
        activity = podHotelCityActivity_;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The search list's adapter must return City items from getItem, or this cast throws.
        activity.selectCity((City) adapterView.getAdapter().getItem(i));
    }
}
