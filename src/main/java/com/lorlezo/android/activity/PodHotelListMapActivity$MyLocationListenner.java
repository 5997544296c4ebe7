/*
 * Receives location fixes from the Baidu LocationClient that PodHotelListMapActivity.initMap
 * registers it with, and moves the map's my-location marker to each fix.
 */
package com.lorlezo.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

public class PodHotelListMapActivity$MyLocationListenner implements BDLocationListener
{
    
    final PodHotelListMapActivity activity; 
    
    
    public PodHotelListMapActivity$MyLocationListenner(PodHotelListMapActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceiveLocation(BDLocation bdlocation)
    {
        // onDestroy sets mapView to null, so fixes that arrive after teardown are dropped instead
        // of touching the map.
        if(bdlocation == null || activity.mapView == null )
        {
            return;
        } else
        {
            MyLocationData mylocationdata = (new MyLocationData.Builder()).accuracy(bdlocation.getRadius()).direction(100F).latitude(bdlocation.getLatitude()).longitude(bdlocation.getLongitude()).build();
            activity.baiduMap.setMyLocationData(mylocationdata);
            return;
        }
    }
}
