/*
 * Home booking screen that shows the chosen city, the located city, check-in and check-out dates
 * and a weather summary, and opens the hotel list, city list or date dialog on click. Lifecycle
 * callbacks drive the work: onCreateView inflates once and syncs server time, then
 * onActivityCreated loads the saved search parameters, requests weather and either starts location
 * or looks up the city from a cached fix. Replies come back on the main thread through EventBus
 * events and through onResult, which branches on the parser type; both update the shared defaults
 * map and save it with PodinnDefault. The view and service fields are never assigned here;
 * BookingFragment_ fills them before they are used.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelCityActivity_;
import com.lorlezo.android.activity.PodHotelListActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.WeatherBean;
import com.lorlezo.android.beans.WeatherInfoBean;
import com.lorlezo.android.otto.UpdateCityEvent;
import com.lorlezo.android.otto.UpdateLocationEvent;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.parsers.GetCityByMapParser;
import com.lorlezo.android.parsers.WeatherParser;
import com.lorlezo.android.request.GetCityByMapRequest;
import com.lorlezo.android.request.WeatherInfoRequest;
import com.lorlezo.android.rest.WeatherClient;
import com.lorlezo.android.rest.WeatherClientErrorHandler;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.tools.TimeToolsNew;
import com.lorlezo.android.tools.TimeToolsNew$TimeToolNotify;
import com.lorlezo.android.webservice.UpdateServerTime;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class BookingFragment extends BaseFragment implements TimeToolsNew$TimeToolNotify {

    /**
     * Cached across onCreateView calls, so the layout is inflated and the server time is synced
     * only once per fragment instance.
     */
    private View rootView;

    /**
     * Widget references assigned in BookingFragment_.onViewChanged; null until the view has been
     * bound.
     */
    TextView checkInTimeView;//入店时间
    TextView checkOutTimeView;//退房时间
    View timeLayout;
    TextView weatherText;
    View weatherLayout;
    View pm25LogView;
    ImageView weatherImage;
    /**
     * Bound to the search view's click by BookingFragment_.
     */
    void openHotelList(){
        PodHotelListActivity_.intent(this).start();
    }

    /**
     * Opens the timeTools date dialog from a click on timeLayout; this fragment is registered as
     * its TimeToolNotify in initServices, so a selection ends in onTimeSelected.
     */
    void stopTimeTools(){
        timeTools.showDialog();
    }

    /**
     * The cast assumes the host activity is a PodinnActivity; any other host throws
     * ClassCastException.
     */
    void closeActivity(){
        ((PodinnActivity) getActivity()).finish();
    }
    TextView cityNameText;
    TextView currentCityNameText;
    /**
     * Set at the end of the first onActivityCreated, so a later call does not reload defaults,
     * re-request weather or restart location.
     */
    private boolean initialized;
    // Runs on a background thread, dispatched by BookingFragment_
    void loadWeather(String cityCode, String date){
        try{
            ArrayList<WeatherBean> weatherBeans = weatherClient.getWeatherData(cityCode, date);
            if (!weatherBeans.isEmpty()) {
                showWeather(weatherBeans.get(0));
            }
        }catch (Exception e){
            showWeather(null);
        }
    }

    // Posted to the main thread by BookingFragment_
    void showWeather(WeatherBean weatherBean) {
        // Dismisses the progress dialog in both cases, then writes fixed text followed by the
        // bean's PM2.5 value, or a failure marker when the bean is null.
        dismissProgressDialog();
        if (weatherBean != null) {
            weatherText.setText("小雨：24-30℃\nPM2.5指数：" + weatherBean.getPm2_5());
        } else {
            weatherText.setText("小雨：24-30℃\nPM2.5指数：获取失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, from onCreate to onDestroy; the
        // onEventMainThread methods below receive their events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure to unregister is swallowed so it cannot escape onDestroy.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            // do nothing
        }
    }

    public void onEventMainThread(UpdateTimeEvent event) {
        Log.e("devlog", "onUpdateTime");
        updateTimeDisplay();
    }

    /**
     * On a successful fix it looks up the city for the coordinates and labels the located city
     * name; otherwise it shows a location-failed label.
     */
    public void onEventMainThread(UpdateLocationEvent event) {
        Log.e("devlog", "UpdateEvent");
        if (event.isLocationUpdated()) {
            requestCityByLocation();
            currentCityNameText.setText("你现在的位置：" + myLocation.getCityName());
        } else {
            currentCityNameText.setText("你现在的位置：定位失败");
        }
    }

    /**
     * Replaces the city, resets the area to the default area with ID "0" and type "0", saves the
     * parameters, then refreshes the weather for the new city. It relies on defaults having been
     * loaded in onActivityCreated.
     */
    public void onEventMainThread(UpdateCityEvent event){
        defaults.put("cityName",event.getCityName());
        defaults.put("cityID", event.getCityID());
        defaults.put("areaName", getString(R.string.default_area));
        defaults.put("areaID", "0");
        defaults.put("areaType", "0");
        PodinnDefault.saveSearchParams(getActivity(), defaults);
        cityNameText.setText(defaults.get("cityName"));
        requestWeatherInfo();
    }

    @Override
    public void onStart() {
        // Location runs only between onStart and onStop, so updates stop while the fragment is not
        // visible.
        myLocation.resumeLocation();
        super.onStart();
    }

    @Override
    public void onStop() {
        myLocation.stopLocation();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    void openCityList(){
        PodHotelCityActivity_.buildIntent(this).start();
    }

    WeatherClient weatherClient;
    WeatherClientErrorHandler weatherErrorHandler;
    TimeToolsNew timeTools;
    MyLocationNew myLocation;

    /**
     * Called from BookingFragment_.initFields once weatherClient, weatherErrorHandler and
     * timeTools are set; it attaches the error handler and registers this fragment for date
     * selections.
     */
    void initServices() {
        weatherClient.setRestErrorHandler(weatherErrorHandler);
        timeTools.setTimeToolNotify(this);
    }

    // Called once the views have been bound
    void onViewsBound(){
    }

    /**
     * Only the first call inflates, with no parent, and starts the time sync; later calls return
     * the same view, so its bound fields and click listeners carry over.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            Log.e("devlog", "onCreateView");
            rootView = inflater.inflate(R.layout.fragment_booking, null);
            syncServerTime();
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Search parameters keyed by cityName, cityID, areaName, areaID and areaType; loaded in
     * onActivityCreated and saved each time they change.
     */
    private HashMap<String, String> defaults;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialized) {
            Log.e("devlog", "onActivityCreated");
            // Must be loaded before requestWeatherInfo, which reads cityID from this map.
            defaults = PodinnDefault.loadSearchParams(getActivity());
            cityNameText.setText(defaults.get("cityName"));
            requestWeatherInfo();
            // Without a cached fix, location starts and the result arrives as an
            // UpdateLocationEvent; with one, the city lookup runs at once.
            if (!myLocation.hasCachedLocation()) {
                myLocation.startLocation();
            } else {
                requestCityByLocation();
                currentCityNameText.setText("你现在的位置：" + myLocation.getCityName());
            }
            initialized = true;
        }
    }

    /**
     * City ID from the last map lookup; once it is non-empty, requestCityByLocation sends no
     * further lookups.
     */
    private String cityId = null;

    private void requestCityByLocation() {
        StringBuilder builder = new StringBuilder();
        builder.append(myLocation.getLongitude());
        builder.append(",");
        builder.append(myLocation.getLatitude());
        // Longitude comes first, e.g. longitude 121.5 and latitude 31.2 give "121.5,31.2".
        String coordinate = builder.toString();
        // The lookup is skipped when either coordinate is exactly "0.0" or when cityId is already
        // known.
        if (!"0.0".equals(String.valueOf(myLocation.getLongitude()))
                && !"0.0".equals(String.valueOf(myLocation.getLatitude()))
                && TextUtils.isEmpty(cityId)) {
            // This fragment is passed as the receiver; the GetCityByMapParser branch of onResult
            // handles the reply.
            GetCityByMapRequest mapRequest = new GetCityByMapRequest((PodinnActivity)getActivity(), coordinate,this);
            WebServiceUtil util = WebServiceUtil.getInstance();
            util.setRequest(mapRequest);
            util.execute((Void) null);
        }
    }

    /**
     * No request is made while the stored cityID is "-32"; onResult replaces that value with the
     * looked-up city when the names match.
     */
    private void requestWeatherInfo() {
        String cityID = defaults.get("cityID");
        if (!"-32".equals(cityID)) {
            WeatherInfoRequest weatherInfoRequest = new WeatherInfoRequest((PodinnActivity)getActivity(),cityID,this);
            WebServiceUtil util = WebServiceUtil.getInstance();
            util.setRequest(weatherInfoRequest);
            util.execute((Void) null);
        }
    }

    /**
     * Icons for img1 codes 0 to 32, indexed by the parsed code; code "53" is handled separately in
     * onResult.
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

    /**
     * Branches on the parser type; both branches dismiss the progress dialog first.
     */
    @Override
    public void onResult(Object result) {
        if (result instanceof GetCityByMapParser) {
            dismissProgressDialog();
            GetCityByMapParser mapParser = ((GetCityByMapParser) result);
            String cityStr = mapParser.getCityName();
            // Only with a cached fix is the lookup's city ID kept. The stored city is replaced
            // only when it is "-32" and the located name starts with the lookup's name, e.g.
            // located "Suzhou City" and lookup "Suzhou".
            if (myLocation.hasCachedLocation()) {
                cityId = mapParser.getCityID();
                if ("-32".equals(defaults.get("cityID")) && myLocation.getCityName().startsWith(mapParser.getCityName())) {
                    defaults.put("cityID", cityId);
                    defaults.put("cityName", cityStr);
                    PodinnDefault.saveSearchParams(getActivity(),defaults);
                    cityNameText.setText(defaults.get("cityName"));
                    requestWeatherInfo();
                }
                if (!TextUtils.isEmpty(mapParser.getRegionName())) {
                    cityStr += "-" + mapParser.getRegionName();
                }
            }
        } else if (result instanceof WeatherParser) {
            dismissProgressDialog();
            WeatherParser weatherParser = (WeatherParser) result;
            WeatherInfoBean weatherInfoBean = weatherParser.getWeatherInfoBean();
            // A null bean hides the whole weather block; otherwise it is made visible again.
            if (weatherInfoBean == null){
                ViewUtils.setGone(weatherLayout,true);
            }else{
                ViewUtils.setGone(weatherLayout,false);
                // PM2.5 is cut to an int, and zero counts as no reading: the text stays on one
                // line and the PM2.5 marker view is hidden.
                int pm2_5 = (int) weatherInfoBean.getPm2_5();
                String cityName = cityNameText.getText().toString();
                String weather1 = weatherInfoBean.getWeather1();
                // Keeps only the text before the first full-width comma, e.g. "rain，windy" becomes
                // "rain".
                if (weather1.contains("，")){
                    weather1 = weather1.substring(0,weather1.indexOf("，"));
                }
                if (pm2_5 == 0){
                    String weatherStr1 = cityName + " | " + weather1 + "：" + weatherInfoBean.getTemp1() +"~"+ weatherInfoBean.getTemp1_2() + "℃";
                    weatherText.setText(weatherStr1);
                    ViewUtils.setGone(pm25LogView,true);
                }else{
                    String weatherStr2 = cityName + " | " + weather1 + "：" + weatherInfoBean.getTemp1() +"~"+ weatherInfoBean.getTemp1_2() + "℃" + "\nPM2.5指数：" + (int) weatherInfoBean.getPm2_5();//分两行显示
                    weatherText.setText(weatherStr2);
                    ViewUtils.setGone(pm25LogView,false);
                }
                // An empty code shows the first icon, "53" shows b53, and any other code is parsed
                // as an index, e.g. "7" shows b7.
                if (TextUtils.isEmpty(weatherInfoBean.getImg1())) {
                    weatherImage.setImageResource(weatherIcons[0]);
                } else {
                    if (weatherInfoBean.getImg1().equals("53")){
                        weatherImage.setImageResource(R.drawable.b53);
                    }else{
                        weatherImage.setImageResource(weatherIcons[Integer.parseInt(weatherInfoBean.getImg1())]);
                    }
                }
            }
        }
    }

    private void syncServerTime() {
        // The progress dialog stays up until the server time arrives; the callback then stores the
        // stay dates from that time and refreshes the date views.
        showProgressDialog();
        UpdateServerTime updateServerTime = UpdateServerTime.getInstance();
        updateServerTime.setNotify(new UpdateServerTime.TimeNotify() {
            @Override
            public void onTimeSynced(long date) {
                dismissProgressDialog();
                PodinnDefault.setStayDates(date);
                updateTimeDisplay();
            }
        });
        updateServerTime.execute((Void) null);
    }

    /**
     * Called from the time event, the sync callback and onTimeSelected, so every path that changes
     * the dates ends here.
     */
    final void updateTimeDisplay() {
        checkInTimeView.setText(PodinnDefault.getInTime());
        checkOutTimeView.setText(PodinnDefault.getLeaveTime());
        PodinnDefault.getStayDays();
        // The stay length picks the background, e.g. "3" gives index 2, which is bg_home_time_03;
        // the seven entries cover stays of 1 to 7 days.
        int index = Integer.parseInt(PodinnDefault.getStayDays());
        timeLayout.setBackgroundResource(timeBackgrounds[index-1]);
    }

    private int[] timeBackgrounds = new int[]{
            R.drawable.bg_home_time_01, R.drawable.bg_home_time_02,
            R.drawable.bg_home_time_03, R.drawable.bg_home_time_04,
            R.drawable.bg_home_time_05, R.drawable.bg_home_time_06,
            R.drawable.bg_home_time_07
    };

    /**
     * TimeToolNotify callback, fired after a date is chosen in the timeTools dialog.
     */
    @Override
    public void onTimeSelected() {
        updateTimeDisplay();
    }
}
