// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.WalkingRouteResult: the route lines
// found (none unless error is NO_ERROR).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
	private final List<WalkingRouteLine> routeLines = new ArrayList<WalkingRouteLine>();

	WalkingRouteResult(ERRORNO error) {
		super(error);
	}

	public List<WalkingRouteLine> getRouteLines() {
		return routeLines;
	}
}
