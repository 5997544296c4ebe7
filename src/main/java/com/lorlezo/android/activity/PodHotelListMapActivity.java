/*
 * Shows hotels as price markers on a Baidu map and searches again around the map center when the
 * user pans far enough or the stay times change. initMap runs once the views are bound: it sets
 * zoom 14, starts periodic location updates, draws the hotelPoints passed in, and installs click
 * and pan listeners. searchHotels sends a request built from the map center and stored search
 * settings, and onDataResult redraws the markers from the reply. Tapping a marker opens a popup
 * with the hotel title, and tapping the popup opens that hotel's detail page.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melsator.android.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lorlezo.android.beans.MapI;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.request.SearchHotelByMapRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class PodHotelListMapActivity extends PodinnActivity {
	LocationClient locationClient;
	public PodHotelListMapActivity$MyLocationListenner locationListener = new PodHotelListMapActivity$MyLocationListenner(this);
	private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
	MyLocationNew myLocation;
	boolean followLocation = true;
	private String cityId, areaId, areaType, inTime, leaveTime, hotelType,
			brand, pageSize, radius, pageNo;
	private String center;
	BitmapDescriptor priceIcon;
	private TextView priceView;
	View popView;
	InfoWindow infoWindow;
	LayoutInflater inflater;
	private Context context;
	boolean whetherHour;
	boolean whetherNight;
	private ArrayList<TextView> priceViews = new ArrayList<TextView>();
	BaiduMap baiduMap;
	ArrayList<?extends MapI> hotelPoints;
	private boolean firstLocate = true;
	MapView mapView;
	LatLng lastCenter;
	HeadView headView;

	public MapView getBaiduMapView() {
		return mapView;
	}

	public View getmPopView() {
		return popView;
	}

	/**
	 * context is only assigned in initMap, so this returns null before the views are bound.
	 */
	public Context getContext() {
		return context;
	}

	// EventBus 回调：时间更新后重新搜索酒店
	public void onEventMainThread(UpdateTimeEvent event) {
		Log.e("alex", "onUpdateTime");
		searchHotels();
	}

	void initMap() {
		// 设置标题。
		headView.setTitle("地图搜索");
		context = this;
		inflater = getLayoutInflater();
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		
		//放大比例
		MapStatusUpdate msu=MapStatusUpdateFactory.zoomTo(14);
		baiduMap.setMapStatus(msu);

		// 定位配置
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// 位置配置
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// The scan span of 1000 is in milliseconds, so a fix arrives about once a second until
		// onDestroy stops the client.
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
		// 添加酒店标注
		showHotelMarkers(hotelPoints);
		
		baiduMap.setOnMapClickListener(new OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				baiduMap.hideInfoWindow();
			}
		});
		baiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Reads back the hotel bean that showHotelMarkers stored under "coor".
				final SearchHotelsByMapListBean bean = (SearchHotelsByMapListBean) marker
						.getExtraInfo().get("coor");
				popView = inflater.inflate(R.layout.map_pop, null);
				TextView titleTextView = (TextView) popView
						.findViewById(R.id.hotelTitle);
				titleTextView.setText(bean.getHotelTitle());
				LatLng latLng = marker.getPosition();
				infoWindow = new InfoWindow(
						BitmapDescriptorFactory.fromView(popView), latLng, -47,
						new InfoWindow.OnInfoWindowClickListener() {
							@Override
							public void onInfoWindowClick() {
								// The detail page gets the hotel's PH_NO and this activity's
								// current hour and night flags.
								PodHotelDetailActivity_
										.buildIntent(PodHotelListMapActivity.this)
										.setHotelId(bean.getPH_NO())
										.setNight(whetherNight).setHour(whetherHour)
										.start();
							}
						});
				baiduMap.showInfoWindow(infoWindow);
				return true;
			}
		});
		baiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {

			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				// A search runs only after a move of more than 500 from the last settled center,
				// as measured by DistanceUtil. lastCenter is updated after every settle, so three
				// pans of 300 each trigger no search.
				LatLng center = arg0.target;
				Log.e("alex", "DistanceUtil. getDistance(lastCenter, center): " +DistanceUtil.getDistance(lastCenter, center));
				if (DistanceUtil.getDistance(lastCenter, center) > 500) {
					searchHotels();
				}
				lastCenter = center;
			}
		});
	}

	@Override
	public void onDataResult(Object object) {
		super.onDataResult(object);
		// Only map-search replies are handled here; each one dismisses the loading dialog that
		// searchHotels showed and replaces all markers with the new list.
		if (object instanceof SearchHotelsByMapParser) {
			dismissLoadingDialog();
			SearchHotelsByMapParser result = (SearchHotelsByMapParser) object;
			ArrayList<?extends MapI> points = result.getHotelList();
			showHotelMarkers(points);
		}
	}

	private void showHotelMarkers(ArrayList<?extends MapI> points) {
		// clear removes every overlay, including the previous markers, before drawing. An empty
		// list leaves the map blank, and points must be non-null.
		baiduMap.clear();
		for (int i = 0; i < points.size(); i++) {
			final MapI point = points.get(i);
			LatLng coordinateOfMarker = new LatLng(point.getLatitude(),
					point.getLongitude());
			// 脚标信息
			priceView = (TextView) View.inflate(this, R.layout.map_item, null);
			// A price of exactly "0" is shown as 满房 rather than a number; any other price gets the
			// ￥ prefix, so "268" shows as "￥268".
			if ("0".equals(point.getPrice())) {
				priceView.setText(point.getPrice());
				priceView.setText("满房");
			} else {
				priceView.setText("￥"+point.getPrice());
			}
			// priceIcon keeps only the last marker's descriptor, and that is the one onDestroy
			// recycles.
			priceIcon = BitmapDescriptorFactory.fromView(priceView);
			MarkerOptions optionStart = new MarkerOptions()
					.position(coordinateOfMarker).icon(priceIcon).zIndex(0);
			Marker marker = (Marker) baiduMap.addOverlay(optionStart);
			Bundle bundle = new Bundle();
			// Each point must be a SearchHotelsByMapListBean, since it is cast here and read back
			// under "coor" by the marker click listener.
			bundle.putSerializable("coor", (SearchHotelsByMapListBean) point);
			marker.setExtraInfo(bundle);
			// 第一次下地图需要显示第一个可显示的价格脚标。
			if (i == 0 && firstLocate) {
				MapStatusUpdate u = MapStatusUpdateFactory
						.newLatLng(coordinateOfMarker);
				baiduMap.animateMapStatus(u);
				// firstLocate turns false only once a non-empty list is drawn, so if the first
				// result is empty, the next list does the centering.
				firstLocate = false;
			}
		}
	}

	private void searchHotels() {
		showLoadingDialog();
		// center is sent as "longitude,latitude", so a target at latitude 31.2, longitude 121.4
		// becomes "121.4,31.2".
		LatLng center = baiduMap.getMapStatus().target;
		this.center = center.longitude+","+center.latitude;
		WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
		HashMap<String, String> params = PodinnDefault.loadSearchParams(this);
		cityId = params.get("cityID");
		areaId = params.get("areaID");
		areaType = params.get("areaType");
		inTime = PodinnDefault.getInTime();
		leaveTime = PodinnDefault.getLeaveTime();
		// Every call resets all request fields: brand stays empty, radius is "50", page size is
		// "10" and page number is "1".
		hotelType = "";
		brand = "";
		radius = "50";
		pageSize = "10";
		pageNo = "1";
		// hotelType is "8" when whetherHour is set, else "A" when whetherNight is set, else empty;
		// hour wins if both are true.
		if (whetherHour) {
			hotelType = "8";
		} else if (whetherNight) {
			hotelType = "A";
		}
		SearchHotelByMapRequest request = new SearchHotelByMapRequest(this,
				cityId, this.center, pageSize, radius, areaId, areaType, inTime,
				leaveTime, hotelType, brand, pageNo);
		webServiceUtil.setRequest(request);
		webServiceUtil.execute((Void) null);
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering after super.onCreate makes onEventMainThread receive UpdateTimeEvent posts
		// until onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Teardown order: stop location updates, turn off the my-location layer, destroy the map
		// view, then null mapView so a late location callback returns early.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
		if (priceIcon != null)
			priceIcon.recycle();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {
		}
	}
}
