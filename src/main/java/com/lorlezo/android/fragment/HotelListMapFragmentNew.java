package com.lorlezo.android.fragment;

import com.baidu.mapapi.map.SupportMapFragment;
import com.lorlezo.android.tools.MyLocationNew;

public class HotelListMapFragmentNew extends SupportMapFragment {
	MyLocationNew myLocation;

	/**
	 * Called from onViewChanged in the generated subclass, once per view creation.
	 */
	void initMap() {
		// Nothing to set up once the views are bound.
	}

}
