// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch. The stand-in holds no
// place data, so a nearby search answers RESULT_NOT_FOUND (no places) for the option's keyword,
// point and page size; without a point or keyword it answers nothing and returns false, as the SDK
// rejects such an option. Replies reach the listener on the main looper, as the SDK's do.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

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
		final PoiResult result = new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.pageCapacity);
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
