package com.lorlezo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.BrandIntroduceActivity_;
import com.lorlezo.android.activity.DynamicCircleActivity_;
import com.lorlezo.android.activity.MerChantActivity_;
import com.lorlezo.android.activity.PodHotelCityActivity_;
import com.lorlezo.android.activity.PodHotelDetailActivity_;
import com.lorlezo.android.activity.PodHotelEventsActivity_;
import com.lorlezo.android.activity.PodHotelListActivity_;
import com.lorlezo.android.activity.PodHotelListMapActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.HomeMenuAdapter;
import com.lorlezo.android.adapter.HomeRoomAdapter;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.beans.WeatherInfoBean;
import com.lorlezo.android.otto.UpdateCityEvent;
import com.lorlezo.android.otto.UpdateLocationEvent;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.parsers.GetCityByMapParser;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.parsers.WeatherParser;
import com.lorlezo.android.request.GetCityByMapRequest;
import com.lorlezo.android.request.SearchHotelsByMapRequest;
import com.lorlezo.android.request.WeatherInfoRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.tools.TimeToolsNew;
import com.lorlezo.android.tools.TimeToolsNew$TimeToolNotify;
import com.lorlezo.android.webservice.UpdateServerTime;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.melsator.activty.MipcaActivityCapture;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Booking tab of the main screen: city, stay dates, weather, the eight-item menu and the hotels of
 * the city. HomeFragment_ binds the views, adapters and tools and calls setupViews once they are
 * bound.
 */
public class HomeFragment extends BaseFragment implements TimeToolsNew$TimeToolNotify {

	TextView temperatureText;
	TextView weatherText;
	RelativeLayout weatherLayout;
	ImageView weatherIcon;
	ViewFlipper viewFlipper;
	GridView roomGrid;
	TextView inTimeText;
	TextView leaveTimeText;
	TextView cityText;
	GridView menuGrid;
	TextView dateText;

	HomeMenuAdapter menuAdapter;
	HomeRoomAdapter roomAdapter;
	MyLocationNew location;
	TimeToolsNew timeTool;

	/**
	 * Loaded in setupViews; the city handler and the requests read it.
	 */
	private HashMap<String, String> searchParams;

	/**
	 * Icons and labels are paired by index, so keep both arrays at eight entries in the same
	 * order.
	 */
	private int[] menuIcons = { R.drawable.z_home_fullhouse,
			R.drawable.z_home_hoursroom, R.drawable.z_home_supperroom,
			R.drawable.z_home_allbrands, R.drawable.z_home_around,
			R.drawable.z_home_service, R.drawable.z_home_dynamic,
			R.drawable.z_home_activity };

	private String[] menuLabels = { "全 日 房", "钟 点 房", "夜 宵 房", "全部品牌", "酒店周边",
			"上门服务", "动 态 圈", "官方活动" };

	/**
	 * Index i holds drawable b{i} for i from 0 to 32; img1 "53" maps to b53.
	 */
	private int[] weatherIcons = new int[]{
			R.drawable.b0, R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7,
			R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11,
			R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15,
			R.drawable.b16, R.drawable.b17, R.drawable.b18, R.drawable.b19,
			R.drawable.b20, R.drawable.b21, R.drawable.b22, R.drawable.b23,
			R.drawable.b24, R.drawable.b25, R.drawable.b26, R.drawable.b27,
			R.drawable.b28, R.drawable.b29, R.drawable.b30, R.drawable.b31,
			R.drawable.b32
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable t) {
			// do nothing
		}
	}

	@Override
	public void onStart() {
		location.resumeLocation();
		super.onStart();
	}

	@Override
	public void onStop() {
		location.stopLocation();
		super.onStop();
	}

	void registerTimeNotify() {
		timeTool.setTimeToolNotify(this);
	}

	/**
	 * The weather stays hidden until a city's weather has arrived.
	 */
	void onHidden() {
		ViewUtils.setGone(weatherLayout, true);
	}

	void setupViews() {
		menuGrid.setAdapter(menuAdapter);
		menuAdapter.setMenu(menuIcons, menuLabels);
		roomGrid.setAdapter(roomAdapter);
		searchParams = PodinnDefault.loadSearchParams(getActivity());
		cityText.setText(searchParams.get("cityName"));
		if (!location.hasCachedLocation()) {
			location.startLocation();
		} else {
			requestCityByLocation();
		}
		syncServerTime();
	}

	/**
	 * Reloads the weather and the hotels of the chosen city.
	 */
	void onRefresh() {
		onPlaceChanged(searchParams.get("cityName"), searchParams.get("cityID"));
		requestRooms();
	}

	public void onEventMainThread(UpdateCityEvent event) {
		// A new city resets the area to the default one, as the other booking screens do.
		searchParams.put("cityName", event.getCityName());
		searchParams.put("cityID", event.getCityID());
		searchParams.put("areaName", getString(R.string.default_area));
		searchParams.put("areaID", "0");
		searchParams.put("areaType", "0");
		PodinnDefault.saveSearchParams(getActivity(), searchParams);
		cityText.setText(searchParams.get("cityName"));
		onRefresh();
	}

	public void onEventMainThread(UpdateLocationEvent event) {
		if (event.isLocationUpdated()) {
			requestCityByLocation();
		}
	}

	/**
	 * While no city is chosen, the city of the located position becomes the chosen one.
	 */
	private void requestCityByLocation() {
		if ("-32".equals(searchParams.get("cityID"))) {
			GetCityByMapRequest request = new GetCityByMapRequest((PodinnActivity) getActivity(),
					location.getLongitude() + "," + location.getLatitude(), this);
			WebServiceUtil util = WebServiceUtil.getInstance();
			util.setRequest(request);
			util.execute((Void) null);
		}
	}

	/**
	 * Runs in the background (HomeFragment_): fetches the weather of the city and hands it to
	 * onWeatherUpdated, null when there is none. No city is chosen while cityID is "-32".
	 */
	void onPlaceChanged(String cityName, String cityID) {
		WeatherInfoBean weather = null;
		if (!"-32".equals(cityID)) {
			try {
				Object result = WebServiceUtil.invoke(new WeatherInfoRequest((PodinnActivity) getActivity(), cityID, this));
				if (result instanceof WeatherParser) {
					weather = ((WeatherParser) result).getWeatherInfoBean();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		onWeatherUpdated(weather);
	}

	/**
	 * Posted to the main thread by HomeFragment_.
	 */
	void onWeatherUpdated(WeatherInfoBean weather) {
		if (weather == null) {
			ViewUtils.setGone(weatherLayout, true);
			return;
		}
		ViewUtils.setGone(weatherLayout, false);
		String weather1 = weather.getWeather1();
		// Only the text before the first full-width comma is kept, e.g. "多云，转晴" becomes "多云".
		if (weather1 != null && weather1.contains("，")) {
			weather1 = weather1.substring(0, weather1.indexOf("，"));
		}
		temperatureText.setText(weather.getTemp1() + "~" + weather.getTemp1_2() + "℃");
		if ((int) weather.getPm2_5() == 0) {
			weatherText.setText(weather1);
		} else {
			weatherText.setText(weather1 + "\nPM2.5指数：" + (int) weather.getPm2_5());
		}
		if (TextUtils.isEmpty(weather.getImg1())) {
			weatherIcon.setImageResource(weatherIcons[0]);
		} else if (weather.getImg1().equals("53")) {
			weatherIcon.setImageResource(R.drawable.b53);
		} else {
			weatherIcon.setImageResource(weatherIcons[Integer.parseInt(weather.getImg1())]);
		}
	}

	/**
	 * Hotels of the chosen city for the stay dates, nearest first when a location is known.
	 */
	private void requestRooms() {
		String cityID = searchParams.get("cityID");
		if ("-32".equals(cityID)) {
			return;
		}
		String map = "";
		if (location.hasCachedLocation()) {
			map = location.getLongitude() + "," + location.getLatitude();
		}
		SearchHotelsByMapRequest request = new SearchHotelsByMapRequest((PodinnActivity) getActivity(), this, "",
				cityID, map, searchParams.get("areaID"), searchParams.get("areaType"),
				PodinnDefault.getInTime(), PodinnDefault.getLeaveTime(), "", "0", "0", false);
		WebServiceUtil util = WebServiceUtil.getInstance();
		util.setRequest(request);
		util.execute((Void) null);
	}

	@Override
	public void onResult(Object result) {
		if (result instanceof SearchHotelsByMapParser) {
			ArrayList<SearchHotelsByMapListBean> hotels = ((SearchHotelsByMapParser) result).getHotelList();
			if (hotels != null) {
				roomAdapter.setRooms(hotels);
			}
		} else if (result instanceof GetCityByMapParser) {
			GetCityByMapParser city = (GetCityByMapParser) result;
			if ("-32".equals(searchParams.get("cityID")) && !TextUtils.isEmpty(city.getCityID())) {
				onEventMainThread(new UpdateCityEvent(city.getCityName(), city.getCityID()));
			}
		}
	}

	/**
	 * Stay dates start from the server's day: check-in that day, check-out the next.
	 */
	private void syncServerTime() {
		UpdateServerTime updateServerTime = UpdateServerTime.getInstance();
		updateServerTime.setNotify(new UpdateServerTime.TimeNotify() {
			@Override
			public void onTimeSynced(long date) {
				PodinnDefault.setStayDates(date);
				updateTimeDisplay();
				EventBus.getDefault().post(new UpdateTimeEvent());
				onRefresh();
			}
		});
		updateServerTime.execute((Void) null);
	}

	final void updateTimeDisplay() {
		inTimeText.setText(PodinnDefault.getInTime());
		leaveTimeText.setText(PodinnDefault.getLeaveTime());
	}

	/**
	 * Shows the picked dates, tells the other booking screens and reloads the hotels' prices.
	 */
	@Override
	public void onTimeSelected() {
		updateTimeDisplay();
		EventBus.getDefault().post(new UpdateTimeEvent());
		requestRooms();
	}

	void startTimeTool() {
		timeTool.showDialog();
	}

	/**
	 * Scanning a room code logs in to the room; MelsatorMainActivity receives the result.
	 */
	void openScanner() {
		Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
		intent.putExtra("isFromHome", true);
		startActivity(intent);
	}

	void openHotelDetail(SearchHotelsByMapListBean hotel) {
		PodHotelDetailActivity_.buildIntent(this).setHotelId(hotel.getPH_NO()).start();
	}

	void openCityPicker() {
		PodHotelCityActivity_.buildIntent(this).start();
	}

	void openHotelList() {
		PodHotelListActivity_.intent(this).start();
	}

	void onMenuClicked(int position) {
		switch (position) {
		case 0:
			openHotelList();
			break;
		case 1:
			PodHotelListActivity_.intent(this).hour(true).start();
			break;
		case 2:
			PodHotelListActivity_.intent(this).night(true).start();
			break;
		case 3:
			BrandIntroduceActivity_.createIntentBuilder(getActivity()).start();
			break;
		case 4:
			// The hotels around: the map of the hotels the tab shows.
			ArrayList<SearchHotelsByMapListBean> hotels = new ArrayList<SearchHotelsByMapListBean>();
			for (int i = 0; i < roomAdapter.getCount(); i++) {
				hotels.add(roomAdapter.getRoom(i));
			}
			PodHotelListMapActivity_.intent(this).hotelPoints(hotels).start();
			break;
		case 5:
			MerChantActivity_.intent(this).start();
			break;
		case 6:
			DynamicCircleActivity_.newIntentBuilder(this).start();
			break;
		case 7:
			PodHotelEventsActivity_.buildIntent(this).start();
			break;
		}
	}
}
