/*
 * Booking screen that switches between an hour-room mode and a night mode, chosen from the hour of
 * a server-synced time, and shows both the saved search city and the device's current city.
 * onActivityCreated starts the time sync, loads the saved search parameters and fills the city
 * labels. The time callback sets hourOfDay and applies a mode, which refreshes the city text and
 * may request the city for the current coordinates. Location and city-choice events arrive over
 * EventBus, the coordinate lookup returns through onResult, and the search buttons open the hotel
 * list in the matching mode.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelCityActivity_;
import com.lorlezo.android.activity.PodHotelListActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.otto.UpdateCityEvent;
import com.lorlezo.android.otto.UpdateLocationEvent;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.parsers.GetCityByMapParser;
import com.lorlezo.android.request.GetCityByMapRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.webservice.UpdateServerTime;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;

public class SpecialPriceFragment extends BaseFragment {


    /**
     * True while the night layout is shown; the event and result handlers check it so they only
     * update the visible mode's labels.
     */
    private boolean nightMode;

    View nightLayout;
    TextView titleText;
    ImageView rightImage;
    View topLayout, hourNotYetViewTop, hourNotYetViewBottom;
    View nightNotYetLayout, hourLayout, hourCityLayout;

    TextView nightCurrentCityNameText, nightCityNameText, hourCurrentCityNameText, hourCityNameText;

    View nightCityLayout, nightSearchButton, hourSearchButton;

    private HashMap<String, String> searchParams;

    MyLocationNew location;

    /**
     * City id from the first coordinate lookup response; once it is set, requestCityByLocation
     * sends no further lookups.
     */
    private String mappedCityId = null;
    /**
     * Hour of day, 0 to 23, taken from the synced time; it stays 0 until the time callback runs.
     */
    int hourOfDay;

    final void applyHourMode() {
        nightMode = false;
        topLayout.setBackgroundResource(R.drawable.bg_hourroom);
        titleText.setText("钟点房预订");
        rightImage.setImageResource(R.drawable.btn_top_nightroom_selector);
        ViewUtils.setGone(hourLayout, false);
        ViewUtils.setGone(nightLayout, true);
        // Hours 8 through 17 inclusive show the city picker and search button, and any other hour,
        // for example 7 or 18, shows the not-yet views instead. This method is reached at 18 or
        // later only through toggleMode.
        if (hourOfDay >= 8 && hourOfDay <= 17) {
            ViewUtils.setGone(hourNotYetViewTop, true);
            ViewUtils.setGone(hourNotYetViewBottom, true);
            ViewUtils.setGone(hourCityLayout, false);
            ViewUtils.setGone(hourSearchButton, false);
        } else {
            ViewUtils.setGone(hourNotYetViewTop, false);
            ViewUtils.setGone(hourNotYetViewBottom, false);
            ViewUtils.setGone(hourCityLayout, true);
            ViewUtils.setGone(hourSearchButton, true);
        }
        refreshCityText();
    }

    /**
     * Caps the hour at 14 and zero-pads single digits, then keeps the first two characters: hour 9
     * gives "09 : 00" and stores "09", 12 stores "12", and 16 stores "14".
     */
    final void storeHourTime() {
        String hour;
        if (hourOfDay > 14) {
            hour = "14 : 00";
        } else if (hourOfDay < 10) {
            hour = "0" + hourOfDay + " : 00";
        } else {
            hour = hourOfDay + " : 00";
        }

        PodinnDefault.hourHotelTime = hour.substring(0, 2);
        Log.e("alex", "PodinnDefault.hourHotelTime: " + PodinnDefault.hourHotelTime);
    }

    /**
     * Without a cached location this only starts locating and leaves the current-city label
     * unchanged; with one it requests the mapped city and shows the cached city name right away.
     */
    private void refreshCityText() {
        if (nightMode) {
            nightCityNameText.setText(searchParams.get("cityName"));
        } else {
            hourCityNameText.setText(searchParams.get("cityName"));
        }
        if (!location.hasCachedLocation()) {
            location.startLocation();
        } else {
            requestCityByLocation();
            if (nightMode) {
                nightCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
            } else {
                hourCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
            }
        }
    }

    final void applyNightMode() {
        nightMode = true;
        topLayout.setBackgroundResource(R.color.night_book_bg);
        titleText.setText("夜销预订");
        rightImage.setImageResource(R.drawable.btn_top_hourroom_selector);
        ViewUtils.setGone(hourLayout, true);
        ViewUtils.setGone(nightLayout, false);
        // Night search opens only from hour 18 on; earlier hours, such as 17, show the not-yet
        // layout.
        if (hourOfDay >= 18) {
            ViewUtils.setGone(nightNotYetLayout, true);
            ViewUtils.setGone(nightCityLayout, false);
            ViewUtils.setGone(nightSearchButton, false);
        } else {
            ViewUtils.setGone(nightNotYetLayout, false);
            ViewUtils.setGone(nightCityLayout, true);
            ViewUtils.setGone(nightSearchButton, true);
        }
        refreshCityText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEventMainThread handlers receive location and city events until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any failure while unregistering is caught and ignored, so onDestroy returns normally.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {
            // do nothing
        }
    }

    public void onEventMainThread(UpdateLocationEvent event) {
        Log.e("alex", "UpdateLocationEvent");
        // On success the current-city label shows the located city and a coordinate lookup may
        // start; on failure the label shows the location-failed text.
        if (event.isLocationUpdated()) {
            requestCityByLocation();
            if (nightMode) {
                nightCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
            } else {
                hourCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
            }
        } else {
            if (nightMode) {
                nightCurrentCityNameText.setText("你现在的位置：定位失败");
            } else {
                hourCurrentCityNameText.setText("你现在的位置：定位失败");
            }
        }
    }

    public void onEventMainThread(UpdateCityEvent event) {
        //地点选择事件
        searchParams.put("cityName", event.getCityName());
        searchParams.put("cityID", event.getCityID());
        // A newly chosen city resets the area fields to the default area with id "0" and type "0",
        // and the whole map is saved before the visible label is updated.
        searchParams.put("areaName", getString(R.string.default_area));
        searchParams.put("areaID", "0");
        searchParams.put("areaType", "0");
        PodinnDefault.saveSearchParams(getActivity(), searchParams);
        if (nightMode) {
            nightCityNameText.setText(searchParams.get("cityName"));
        } else {
            hourCityNameText.setText(searchParams.get("cityName"));
        }
    }

    @Override
    public void onStart() {
        // Location updates resume here and stop in onStop, so they run only while the fragment is
        // started.
        location.resumeLocation();
        super.onStart();
    }

    @Override
    public void onStop() {
        location.stopLocation();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 优先请求服务器校准时间
        loadServerTime();
        // refreshCityText reads searchParams, so the map must be loaded before a mode is applied.
        // Both labels are set here because the mode is not yet known.
        searchParams = PodinnDefault.loadSearchParams(getActivity());
        nightCityNameText.setText(searchParams.get("cityName"));
        hourCityNameText.setText(searchParams.get("cityName"));
        if (location.hasCachedLocation()) {
            nightCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
            hourCurrentCityNameText.setText("你现在的位置：" + location.getCityName());
        }
    }

    void afterViewsBound() {

    }

    @Override
    public void onResult(Object result) {
        // Only coordinate-lookup responses are handled. The saved city is replaced by the
        // looked-up one when its id is "-32" and the located city name starts with the returned
        // name, for example when a located "XCity" matches a returned "X". Otherwise only
        // mappedCityId is recorded.
        if (result instanceof GetCityByMapParser) {
            dismissProgressDialog();
            GetCityByMapParser response = (GetCityByMapParser) result;
            String cityDistrictName = response.getCityName();
            if (location.hasCachedLocation()) {
                mappedCityId = response.getCityID();
                if ("-32".equals(searchParams.get("cityID"))
                        && location.getCityName().startsWith(response.getCityName())) {
                    searchParams.put("cityID", mappedCityId);
                    searchParams.put("cityName", cityDistrictName);
                    PodinnDefault.saveSearchParams(getActivity(), searchParams);
                    if (nightMode) {
                        nightCityNameText.setText(searchParams.get("cityName"));
                    } else {
                        hourCityNameText.setText(searchParams.get("cityName"));
                    }
                }
                if (!TextUtils.isEmpty(response.getRegionName())) {
                    cityDistrictName += "-" + response.getRegionName();
                }
            }

        }
    }


    void searchHourRooms() {
        trackEvent("BOOK_HOUR_SEARCH_INFO");
        PodHotelListActivity_.intent(this).hour(true).night(false).start();
    }

    void searchNightRooms() {
        trackEvent("BOOK_NIGHT_SEARCH_INFO");
        PodHotelListActivity_.intent(this).hour(false).night(true).start();
    }

    void toggleMode() {
        // The mode is read back from the title text, so the title set in applyHourMode must match
        // this literal exactly.
        if (titleText.getText().toString().equals("钟点房预订")) {
            applyNightMode();
        } else {
            applyHourMode();
        }
    }

    void openHourCityChooser() {
        PodHotelCityActivity_.buildIntent(this).start();
    }

    void openNightCityChooser() {
        PodHotelCityActivity_.buildIntent(this).start();
    }

    private void loadServerTime() {
        showProgressDialog();
        UpdateServerTime getServerTime = UpdateServerTime.getInstance();
        // The callback dismisses the progress dialog, stores the stay dates and posts
        // UpdateTimeEvent, then picks the mode: hour 20 gives night mode, while hour 15 gives hour
        // mode and stores "14" as the hour-room time.
        getServerTime.setNotify(new UpdateServerTime.TimeNotify() {
            @Override
            public void onTimeSynced(long localTime) {
                dismissProgressDialog();
                PodinnDefault.setStayDates(localTime);
                EventBus.getDefault().post(new UpdateTimeEvent());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(localTime);
                hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                if (hourOfDay >= 18) {
                    applyNightMode();
                } else {
                    applyHourMode();
                    storeHourTime();
                }
            }
        });
        getServerTime.execute((Void) null);
    }

    private void requestCityByLocation() {
        // Text is "longitude,latitude". The request is sent only when neither coordinate is exactly
        // "0.0" and no city id has been mapped yet. The host activity must be a PodinnActivity
        // for the cast below.
        String location_ = location.getLongitude() + "," + location.getLatitude();
        if (!location_.startsWith("0.0,") && !location_.endsWith(",0.0")
                && TextUtils.isEmpty(mappedCityId)) {
            GetCityByMapRequest getCityByMapRequest_ = new GetCityByMapRequest(
                    (PodinnActivity) getActivity(), location_, this);
            WebServiceUtil webTask = WebServiceUtil.getInstance();
            webTask.setRequest(getCityByMapRequest_);
            webTask.execute((Void) null);
        }
    }

}
