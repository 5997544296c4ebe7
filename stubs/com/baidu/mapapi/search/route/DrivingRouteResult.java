// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.DrivingRouteResult: the route lines
// found (none unless error is NO_ERROR).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
	private final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

	DrivingRouteResult(ERRORNO error) {
		super(error);
	}

	public List<DrivingRouteLine> getRouteLines() {
		return routeLines;
	}
}
