/*
 * Receives location fixes and pushes each one onto the route activity's map as its my-location
 * data.
 */
package com.lorlezo.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

public class PodHotelMapRoutePlanActivity$MyLocationListenner
    implements BDLocationListener
{

    final PodHotelMapRoutePlanActivity activity;

    public PodHotelMapRoutePlanActivity$MyLocationListenner(PodHotelMapRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不在处理新接收的位置
        if (location == null || activity.mapView == null) {
            return;
        } else {
            // Accuracy comes from the fix's radius and the direction is a fixed 100; latitude and
            // longitude are copied from the fix unchanged.
            MyLocationData locData = (new MyLocationData.Builder()).accuracy(location.getRadius()).direction(100F).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            activity.baiduMap.setMyLocationData(locData);
            return;
        }
    }
}
