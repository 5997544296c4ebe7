/*
 * Map click listener for the route activity: a tap on the map hides any open info window, and
 * point-of-interest taps return false and do nothing else.
 */
package com.lorlezo.android.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class PodHotelMapRoutePlanActivity$1
    implements BaiduMap.OnMapClickListener
{

    final PodHotelMapRoutePlanActivity activity;

    PodHotelMapRoutePlanActivity$1(PodHotelMapRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.baiduMap.hideInfoWindow();
    }
}
