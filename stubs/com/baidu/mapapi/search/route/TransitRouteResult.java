// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.TransitRouteResult: the route lines
// found (none unless error is NO_ERROR).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
	private final List<TransitRouteLine> routeLines = new ArrayList<TransitRouteLine>();

	TransitRouteResult(ERRORNO error) {
		super(error);
	}

	public List<TransitRouteLine> getRouteLines() {
		return routeLines;
	}
}
