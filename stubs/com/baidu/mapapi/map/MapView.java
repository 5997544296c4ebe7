// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a view that draws no map; its
// BaiduMap keeps the overlays, listeners, status and location data the app gives it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Drops everything the map holds.
	 */
	public void onDestroy() {
		map.clear();
		map.setOnMapClickListener(null);
		map.setOnMarkerClickListener(null);
		map.setOnMapStatusChangeListener(null);
		map.setMyLocationData(null);
	}
}
