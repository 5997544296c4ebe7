/*
 * Location listener for MyLocationNew. Each non-null fix is logged. A fix of type 161 has its
 * coordinates and city written to locationPrefs before UpdateLocationEvent(true) is posted on the
 * default EventBus, and any other type posts UpdateLocationEvent(false).
 */
package com.lorlezo.android.tools;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lorlezo.android.otto.UpdateLocationEvent;
import com.lorlezo.android.preferences.LocationPrefs_$LocationPrefsEditor_;

import de.greenrobot.event.EventBus;

class MyLocationNew$1
  implements BDLocationListener
{
  final MyLocationNew myLocation;

  MyLocationNew$1(MyLocationNew myLocation)
  {
    this.myLocation = myLocation;
  }

  @Override
  public void onReceiveLocation(BDLocation location)
  {
    // A null location posts no event at all, so subscribers hear nothing for that callback.
    if (location != null)
    {
      Log.e("robin", "onReceiveLocation, location:" + location.getLatitude());
      Log.e("robin", "location.getCity():" + location.getCity());
      Log.e("robin", "location.getLocType():" + location.getLocType());
      if (location.getLocType() == 161)
      {
        String city = location.getCity();
        LocationPrefs_$LocationPrefsEditor_ editor_ = this.myLocation.locationPrefs.edit();
        // Coordinates are saved as strings, which the MyLocationNew getters parse back with
        // Double.valueOf.
        editor_.longitude().put(String.valueOf(location.getLongitude())).latitude().put(String.valueOf(location.getLatitude())).cityName().put(city).apply();
        
        EventBus.getDefault().post(new UpdateLocationEvent(true));
      } else {
        
        EventBus.getDefault().post(new UpdateLocationEvent(false));
      }
    }
  }
}
