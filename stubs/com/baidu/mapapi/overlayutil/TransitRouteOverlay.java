// Stand-in for com.baidu.mapapi.overlayutil.TransitRouteOverlay, the Baidu map SDK demo's overlay for a
// transit route: a start marker, a terminal marker and the route's line.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

public class TransitRouteOverlay extends OverlayManager {
	private TransitRouteLine routeLine;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine line) {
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
