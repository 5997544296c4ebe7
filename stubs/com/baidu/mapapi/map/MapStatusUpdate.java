// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of zoom level or of
// the shown area, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
	private final Float zoom;
	private final LatLngBounds bounds;

	MapStatusUpdate(Float zoom, LatLngBounds bounds) {
		this.zoom = zoom;
		this.bounds = bounds;
	}

	void applyTo(BaiduMap map) {
		if (zoom != null) {
			map.zoom = zoom;
		}
		if (bounds != null) {
			map.target = bounds.getCenter();
		}
	}
}
