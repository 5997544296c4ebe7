// Stand-in for com.baidu.mapapi.overlayutil.OverlayManager, the overlay helper of the Baidu map SDK's
// demo that apps copy: puts the overlays a subclass describes onto a BaiduMap as a group, takes them
// off again, and centres the map on them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	BaiduMap baiduMap;
	final List<Overlay> overlayList = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		if (baiduMap == null) {
			return;
		}
		removeFromMap();
		List<OverlayOptions> options = getOverlayOptions();
		if (options != null) {
			for (OverlayOptions option : options) {
				overlayList.add(baiduMap.addOverlay(option));
			}
		}
	}

	public final void removeFromMap() {
		for (Overlay overlay : overlayList) {
			overlay.remove();
		}
		overlayList.clear();
	}

	public void zoomToSpan() {
		if (baiduMap == null || overlayList.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Overlay overlay : overlayList) {
			if (overlay instanceof Marker) {
				builder.include(((Marker) overlay).getPosition());
			} else if (overlay instanceof Polyline) {
				for (LatLng point : ((Polyline) overlay).getPoints()) {
					builder.include(point);
				}
			}
		}
		LatLngBounds bounds = builder.build();
		if (bounds != null) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
		}
	}

	/**
	 * A route is drawn as a start marker, a terminal marker and the line between them.
	 */
	static List<OverlayOptions> routeOptions(RouteLine line) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (line == null || line.getStarting() == null || line.getTerminal() == null) {
			return options;
		}
		LatLng start = line.getStarting().getLocation();
		LatLng end = line.getTerminal().getLocation();
		options.add(new MarkerOptions().position(start));
		options.add(new MarkerOptions().position(end));
		options.add(new PolylineOptions().points(new ArrayList<LatLng>(Arrays.asList(start, end))));
		return options;
	}

	/**
	 * A route overlay handles taps on its own markers.
	 */
	boolean ownsMarker(Marker marker) {
		return overlayList.contains(marker);
	}
}
