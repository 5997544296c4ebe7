// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: one page of places; as
// in the SDK, getAllPoi() is null when nothing was found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
	private final List<PoiInfo> pois;
	private final int pageCapacity;

	PoiResult(ERRORNO error, List<PoiInfo> pois, int pageCapacity) {
		super(error);
		this.pois = pois;
		this.pageCapacity = pageCapacity;
	}

	public List<PoiInfo> getAllPoi() {
		return pois;
	}

	public int getTotalPoiNum() {
		return pois == null ? 0 : pois.size();
	}

	public int getCurrentPageCapacity() {
		return pageCapacity;
	}
}
