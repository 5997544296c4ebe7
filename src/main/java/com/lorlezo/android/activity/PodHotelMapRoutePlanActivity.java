/*
 * Shows a route on a Baidu map between two points held as strings, and lets the user switch
 * between driving, transit and walking plans. setupMap needs the map view, the head view and the
 * three mode buttons to be set. It configures the map, starts periodic location updates and the
 * route search, and then issues a driving search. Each search clears the map and routeLine; the
 * matching onGet...RouteResult callback later draws the first returned route as an overlay.
 * Lifecycle methods forward to the map view, and onDestroy stops location, the map and the search.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.melsator.android.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;

public class PodHotelMapRoutePlanActivity extends PodinnActivity implements OnGetRoutePlanResultListener {

    MapView mapView;

    BaiduMap baiduMap;

    HeadView headView;
    LocationClient locationClient;
    MyLocationNew myLocation;

    /**
     * routeLine is cleared when each search starts; overlayManager is replaced only when a result
     * is drawn.
     */
    RouteLine routeLine = null;
    OverlayManager overlayManager = null;

    RoutePlanSearch routePlanSearch = null;
    LayoutInflater layoutInflater;

    View walkingButton;
    View transitButton;
    View drivingButton;
    /**
     * Holds this activity so it can reach mapView and baiduMap; it checks mapView to drop fixes
     * that arrive after destroy.
     */
    public PodHotelMapRoutePlanActivity$MyLocationListenner locationListener = new PodHotelMapRoutePlanActivity$MyLocationListenner(this);

    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    boolean firstLocate = true;
    private boolean showMyLocation = true;


    public MapView getBaiduMapView() {
        return mapView;
    }

    /**
     * Returns null until setupMap has assigned context.
     */
    public Context getContext() {
        return context;
    }

    private Context context;
    /**
     * Points are "longitude,latitude" strings: for "121.47,31.23", SearchButtonProcess builds
     * LatLng(31.23, 121.47), because index 1 is read as latitude.
     */
    String startPoint;
    String endPoint;

    /**
     * Chooses the mode by comparing v with the three mode buttons; any other view starts no
     * search. Results arrive later through the onGet...RouteResult callbacks.
     */
    public void SearchButtonProcess(View v) {
        // 重置浏览节点的路线数据
        routeLine = null;
        // Clearing first removes the previous route overlay, so only the new result is drawn.
        baiduMap.clear();
        // 处理搜索按钮响应
        LatLng startLatLng = null;
        LatLng endLatLng = null;

       // A null or empty point leaves its LatLng null.
       if(!TextUtils.isEmpty(startPoint)){
           String[] s = startPoint.split(",");
           startLatLng = new LatLng(Float.valueOf(s[1]), Float.valueOf(s[0]));
       }
        if(!TextUtils.isEmpty(endPoint)){
            String[] s = endPoint.split(",");
            endLatLng = new LatLng(Float.valueOf(s[1]), Float.valueOf(s[0]));
        }

        PlanNode startParNode = PlanNode.withLocation(startLatLng);
        PlanNode endParNode = PlanNode.withLocation(endLatLng);

        // The city name from the saved search parameters is used only by the transit search.
        String cityName = (String) PodinnDefault.loadSearchParams(this).get("cityName");
        if (drivingButton.equals(v)) {
            routePlanSearch.drivingSearch((new DrivingRoutePlanOption()).from(startParNode).to(endParNode));
        } else if (transitButton.equals(v)) {
            routePlanSearch.transitSearch((new TransitRoutePlanOption()).from(startParNode).city(cityName).to(endParNode));
        } else if (walkingButton.equals(v)) {
            routePlanSearch.walkingSearch((new WalkingRoutePlanOption()).from(startParNode).to(endParNode));
        }
    }

    void setupMap() {
        headView.setTitle("路线");
        context = PodHotelMapRoutePlanActivity.this;
        layoutInflater = getLayoutInflater();


        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Starts at zoom level 14; zoomToSpan refits the view once a route is drawn.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        baiduMap.setMapStatus(msu);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms in bd09ll coordinates with GPS on; each fix is passed to
        // locationListener.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        baiduMap.setOnMapClickListener(new PodHotelMapRoutePlanActivity$1(this));

        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
        //初始化搜索方式为驾车
            SearchButtonProcess(drivingButton);
        // The backgrounds match those set by showDrivingRoute, so the driving button shows as
        // selected.
        transitButton.setBackgroundResource(R.drawable.icon01_top_bar_off);

        drivingButton.setBackgroundResource(R.drawable.icon02_top_bar_on);

        walkingButton.setBackgroundResource(R.drawable.icon03_top_bar_off);

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Any error, including a null result, shows a toast and stops here.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(PodHotelMapRoutePlanActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first returned route line is kept and drawn; the overlay also handles
            // marker taps, and zoomToSpan fits the map to the route.
            routeLine = result.getRouteLines().get(0);
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();

        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

        // Handled the same way as walking results, but with a transit overlay.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(PodHotelMapRoutePlanActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            routeLine = result.getRouteLines().get(0);
            TransitRouteOverlay overlay = new TransitRouteOverlay(baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Handled the same way as walking results, but with a driving overlay.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(PodHotelMapRoutePlanActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            routeLine = result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);

            overlayManager = overlay;
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));

            overlay.addToMap();
            overlay.zoomToSpan();
        }

    }

    @Override
    protected void onPause() {
        // Forwards pause to the map view before the parent's onPause; onResume forwards resume the
        // same way.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop first. mapView is then destroyed and set to null, so the location
        // listener ignores any fix that still arrives.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        routePlanSearch.destroy();
        super.onDestroy();
    }

    /**
     * Each show method highlights its own mode button, turns the other two off, and runs a new
     * search for that mode.
     */
    void showTransitRoute() {
        transitButton.setBackgroundResource(R.drawable.icon01_top_bar_on);
        drivingButton.setBackgroundResource(R.drawable.icon02_top_bar_off);
        walkingButton.setBackgroundResource(R.drawable.icon03_top_bar_off);
        SearchButtonProcess(transitButton);
    }

    void showDrivingRoute() {
        drivingButton.setBackgroundResource(R.drawable.icon02_top_bar_on);
        transitButton.setBackgroundResource(R.drawable.icon01_top_bar_off);
        walkingButton.setBackgroundResource(R.drawable.icon03_top_bar_off);
        SearchButtonProcess(drivingButton);
    }

    void showWalkingRoute() {
        walkingButton.setBackgroundResource(R.drawable.icon03_top_bar_on);
        transitButton.setBackgroundResource(R.drawable.icon01_top_bar_off);
        drivingButton.setBackgroundResource(R.drawable.icon02_top_bar_off);
        SearchButtonProcess(walkingButton);
    }


}
