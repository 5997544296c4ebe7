// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration: how the my-location
// marker follows the device.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}
}
