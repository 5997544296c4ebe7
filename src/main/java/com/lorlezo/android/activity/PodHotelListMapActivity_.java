/*
 * Generated subclass that feeds intent extras into PodHotelListMapActivity and starts its map once
 * the layout exists. Before running the base onCreate, onCreate registers for view changes,
 * fetches the MyLocationNew_ instance and reads the whetherHour, hotelPoints and whetherNight
 * extras. Setting pod_hotel_list_map_layout then fires onViewChanged, which binds headView and
 * mapView and calls initMap. The extras are therefore loaded before initMap draws hotelPoints.
 */
package com.lorlezo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import com.baidu.mapapi.map.MapView;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class PodHotelListMapActivity_ extends PodHotelListMapActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.pod_hotel_list_map_layout);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		myLocation = MyLocationNew_.getInstance_(this);
		// This private searchHotels only copies extras into fields. It is a separate method from
		// the base class's private searchHotels, which sends the network search, and neither
		// replaces the other.
		searchHotels();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static PodHotelListMapActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new PodHotelListMapActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		headView = ((HeadView) hasViews.findViewById(R.id.headView));
		mapView = ((MapView) hasViews.findViewById(R.id.baiduMapView));
		// initMap needs both views bound first, since it uses headView and mapView at once; each
		// setContentView overload reaches this point and reruns initMap.
		initMap();
	}

	private void searchHotels() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("whetherHour")) {
				this.whetherHour = extras_.getBoolean("whetherHour");
			}
			if (extras_.containsKey("hotelPoints")) {
				this.hotelPoints = ((ArrayList) extras_.getSerializable("hotelPoints"));
			}
			if (extras_.containsKey("whetherNight")) {
				this.whetherNight = extras_.getBoolean("whetherNight");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A new intent only refreshes the fields; this method does not redraw the markers on the
		// map.
		searchHotels();
	}

}
