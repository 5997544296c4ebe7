/*
 * Fragment that holds a location helper and can recenter the map fragment registered under
 * R.id.map on a fixed coordinate.
 */
package com.lorlezo.android.fragment;

import cn.melsator.android.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.lorlezo.android.tools.MyLocationNew;

public class HotelListMapFragment extends BaseFragment {
	private static final LatLng defaultLatLng = new LatLng(39.945, 116.404);
	MyLocationNew myLocation;

	void moveToDefaultLocation() {
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(defaultLatLng);
		// Requires a SupportMapFragment with id map in this FragmentManager; the cast and
		// getBaiduMap depend on it.
		SupportMapFragment mapFragment = (SupportMapFragment) getFragmentManager()
				.findFragmentById(R.id.map);
		BaiduMap baiduMap = mapFragment.getBaiduMap();
		baiduMap.setMapStatus(u);
	}
}
