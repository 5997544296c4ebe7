// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch. The stand-in holds no
// place data: a nearby search answers, from the option alone, one place in each of the four directions
// at half the radius from the option's point, named after the keyword and where it lies (at most the
// page size of them); without a point or keyword it answers nothing and returns false, as the SDK
// rejects such an option. Replies reach the listener on the main looper, as the SDK's do.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		if (option == null || option.location == null || TextUtils.isEmpty(option.keyword)) {
			return false;
		}
		String[] directions = { "东", "南", "西", "北" };
		double[][] steps = { { 0, 1 }, { -1, 0 }, { 0, -1 }, { 1, 0 } };
		int metres = option.radius / 2;
		List<PoiInfo> pois = new ArrayList<PoiInfo>();
		for (int i = 0; i < directions.length && i < option.pageCapacity; i++) {
			PoiInfo poi = new PoiInfo();
			poi.name = option.keyword + "（" + directions[i] + metres + "米）";
			double degrees = Math.toDegrees(metres / 6378137.0);
			double lat = option.location.latitude + steps[i][0] * degrees;
			double lng = option.location.longitude + steps[i][1] * degrees / Math.cos(Math.toRadians(option.location.latitude));
			poi.location = new LatLng(lat, lng);
			pois.add(poi);
		}
		final PoiResult result = pois.isEmpty() ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.pageCapacity)
				: new PoiResult(SearchResult.ERRORNO.NO_ERROR, pois, option.pageCapacity);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}
}
