// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The device's position is
// a setting, read from JVM system properties at each fix:
//   melsator.location.lat   latitude  (default 39.915)
//   melsator.location.lng   longitude (default 116.404)
//   melsator.location.city  city name (default 北京市; given only if the option asks for the address)
// start() and requestLocation() deliver a network fix (BDLocation.TypeNetWorkLocation) to every
// registered listener on the main looper while the client is started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public void requestLocation() {
		if (started) {
			deliver();
		}
	}

	private void deliver() {
		final BDLocation location = new BDLocation(
				Double.parseDouble(System.getProperty("melsator.location.lat", "39.915")),
				Double.parseDouble(System.getProperty("melsator.location.lng", "116.404")),
				option.isNeedAddress ? System.getProperty("melsator.location.city", "北京市") : null,
				BDLocation.TypeNetWorkLocation);
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
