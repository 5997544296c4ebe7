// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the map model behind a MapView. It
// keeps the overlays added to it, the click listeners, the zoom level and centre set through
// MapStatusUpdates, and the my-location data; nothing is drawn. A change of status is reported to the
// status listener afterwards, as the real map does. As nothing is drawn, a tap on a marker or on the shown info
// window is made through performMarkerClick and performInfoWindowClick.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnMapStatusChangeListener statusChangeListener;
	private InfoWindow infoWindow;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	float zoom = 12.0f;
	LatLng target;

	BaiduMap() {
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	/**
	 * Removes every overlay.
	 */
	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
	}

	/**
	 * The map moves at once; the status listener hears of it afterwards on the main thread, as
	 * the real map reports after drawing.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		update.applyTo(this);
		final MapStatus status = getMapStatus();
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnMapStatusChangeListener listener = statusChangeListener;
				if (listener != null) {
					listener.onMapStatusChangeStart(status);
					listener.onMapStatusChange(status);
					listener.onMapStatusChangeFinish(status);
				}
			}
		});
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	/**
	 * The centre defaults to the SDK's default centre (Beijing) until one is set.
	 */
	public MapStatus getMapStatus() {
		return new MapStatus(target != null ? target : new LatLng(39.915, 116.404), zoom);
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	/**
	 * The markers whose position lies in the bounds.
	 */
	public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				LatLng p = ((Marker) overlay).getPosition();
				if (p.latitude <= bounds.northeast.latitude && p.latitude >= bounds.southwest.latitude
						&& p.longitude <= bounds.northeast.longitude && p.longitude >= bounds.southwest.longitude) {
					markers.add((Marker) overlay);
				}
			}
		}
		return markers;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	/**
	 * A tap on the marker: the marker listener's answer, false when there is none.
	 */
	public boolean performMarkerClick(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}

	/**
	 * A tap on the shown info window: false when none is shown or it has no listener.
	 */
	public boolean performInfoWindowClick() {
		if (infoWindow == null || infoWindow.listener == null) {
			return false;
		}
		infoWindow.listener.onInfoWindowClick();
		return true;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}
}
