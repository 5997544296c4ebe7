// Stand-in for com.baidu.mapapi.overlayutil.DrivingRouteOverlay, the Baidu map SDK demo's overlay for a
// driving route: a start marker, a terminal marker and the route's line.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
	private DrivingRouteLine routeLine;

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(DrivingRouteLine line) {
		routeLine = line;
	}

	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		return routeOptions(routeLine);
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		return ownsMarker(marker);
	}
}
