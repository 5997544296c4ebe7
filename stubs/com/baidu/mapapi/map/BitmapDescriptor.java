// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: the picture of a marker or
// info window; nothing is drawn, so it keeps the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
	View view;

	BitmapDescriptor(View view) {
		this.view = view;
	}

	public void recycle() {
		view = null;
	}
}
