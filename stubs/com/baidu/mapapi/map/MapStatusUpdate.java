// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of zoom level or of
// the shown area, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
	private final Float zoom;
	private final LatLngBounds bounds;
	private LatLng center;

	MapStatusUpdate(Float zoom, LatLngBounds bounds) {
		this.zoom = zoom;
		this.bounds = bounds;
	}

	MapStatusUpdate(LatLng center) {
		this(null, null);
		this.center = center;
	}

	void applyTo(BaiduMap map) {
		if (zoom != null) {
			map.zoom = zoom;
		}
		if (bounds != null) {
			map.target = bounds.getCenter();
		}
		if (center != null) {
			map.target = center;
		}
	}
}
