/*
 * Lists points of interest of one category around the point given in mapInfo, using the Baidu map
 * POI search, and opens a route plan to a tapped one. initView creates the search, registers this
 * activity for its replies and starts on the food category. Each select method checks its button,
 * empties the shared poiResults list, sets category and calls searchNearby. Replies arrive in
 * onGetPoiResult, which fills the adapter, and onDestroy releases the search.
 */
package com.lorlezo.android.activity;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.github.kevinsawicki.wishlist.Toaster;
import com.lorlezo.android.adapter.AroundListAdapter;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

public class PodHotelDetailAroundActivity extends PodinnActivity implements OnGetPoiSearchResultListener {
    AroundListAdapter aroundAdapter;
    RadioButton foodCheckBox;
    HeadView headView;
    private LatLng location;
    ListView aroundList;
    String mapInfo;
    private PoiSearch poiSearch = null;
    RadioGroup radioGroup;
    RadioButton sightCheckBox;
    RadioButton playCheckBox;
    /**
     * Starts as 餐饮, matching the food button that initView checks first.
     */
    private PodHotelDetailAroundActivity$Around category = PodHotelDetailAroundActivity$Around.餐饮;
    /**
     * This is the list handed to the adapter. The select methods clear it and onGetPoiResult
     * appends to it.
     */
    private ArrayList<PoiInfo> poiResults = new ArrayList();

    private void searchNearby() {
        // The radius is 500 for 餐饮 and 娱乐 and 10000 for 景点.
        int radius = 500;
        // Sights are searched within a wider radius
        if (category.name().equals("景点")) {
            radius = 10000;
        }
        // With null or empty mapInfo nothing is searched and no loading dialog appears, so the
        // list stays empty.
        if (!TextUtils.isEmpty(mapInfo)) {
            showLoadingDialog();
            // mapInfo holds "longitude,latitude"
            String[] mapLoc = mapInfo.split(",");
            // Example: "121.47,31.23" gives longitude "121.47" and latitude "31.23", so
            // LatLng(31.23, 121.47). A value with no comma throws ArrayIndexOutOfBoundsException;
            // a non-numeric part throws NumberFormatException.
            location = new LatLng(Float.valueOf(mapLoc[1]).floatValue(), Float.valueOf(mapLoc[0]).floatValue());
            // This asks for up to 50 results around location. The reply comes back asynchronously
            // through onGetPoiResult.
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword(category.name()).location(location).radius(radius).pageCapacity(50));
        }
    }

    void initView() {
        headView.setTitle("周边");
        // The search must exist and have its listener set before selectFood starts the first
        // search.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // This is called before the radio listener is set, so checking the food button here does
        // not trigger a second search through the listener.
        selectFood();
        aroundList.setAdapter(aroundAdapter);
        radioGroup.setOnCheckedChangeListener(new PodHotelDetailAroundActivity$1(this));
    }

    final void selectFood() {
        // Reached from initView and from the radio listener. Clearing the list and notifying the
        // adapter empties the screen before the new results arrive.
        foodCheckBox.setChecked(true);
        poiResults.clear();
        aroundAdapter.notifyDataSetChanged();
        category = PodHotelDetailAroundActivity$Around.餐饮;
        searchNearby();
    }

    final void selectSight() {
        sightCheckBox.setChecked(true);
        poiResults.clear();
        aroundAdapter.notifyDataSetChanged();
        category = PodHotelDetailAroundActivity$Around.景点;
        searchNearby();
    }

    final void selectEntertainment() {
        playCheckBox.setChecked(true);
        poiResults.clear();
        aroundAdapter.notifyDataSetChanged();
        category = PodHotelDetailAroundActivity$Around.娱乐;
        searchNearby();
    }

    public void onGetPoiResult(PoiResult poiResult) {
        // The loading dialog is dismissed on every reply, whether or not it carries results.
        dismissLoadingDialog();
        if (poiResult != null && poiResult.getAllPoi() != null) {
            // Results append to the list the select methods cleared; a null result or null POI
            // list skips this and reaches the toast.
            poiResults.addAll(poiResult.getAllPoi());
            aroundAdapter.setData(poiResults, location);
            return;
        }
        Toaster.showShort(this, "无结果!");
    }

    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    protected void onDestroy() {
        // Releases the search created in initView before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    void openRoutePlan(PoiInfo poiInfo) {
        String startLoc = mapInfo;
        double la = poiInfo.location.latitude;
        double lo = poiInfo.location.longitude;
        // Built as "longitude,latitude", the same order as mapInfo. For example, latitude 31.23
        // and longitude 121.47 give "121.47,31.23".
        String endLoc = String.valueOf(String.valueOf(lo)) + "," + String.valueOf(la);
        // Opens the route-plan screen with mapInfo as the start and the tapped point as the end.
        PodHotelMapRoutePlanActivity_.intentBuilder_(this).withStartLocation(startLoc).withEndLocation(endLoc).start();
    }
}
