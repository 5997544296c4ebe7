/*
 * Handles item clicks on the nearby list. It takes the adapter item at the clicked position as a
 * PoiInfo and passes it to openRoutePlan.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PodHotelDetailAroundActivity_$1 implements AdapterView.OnItemClickListener {
    final PodHotelDetailAroundActivity_ activity;

    PodHotelDetailAroundActivity_$1(PodHotelDetailAroundActivity_ podHotelDetailAroundActivity_) {
        activity = podHotelDetailAroundActivity_;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The cast requires the list's adapter to return PoiInfo objects from getItem.
        activity.openRoutePlan((PoiInfo) adapterView.getAdapter().getItem(i));
    }
}
