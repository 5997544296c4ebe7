// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.RoutePlanSearch. The stand-in has
// no road data: each search answers one route line going straight from the start point to the end
// point, its length the great-circle distance between them; a start or end without a point answers
// RESULT_NOT_FOUND. Replies reach the listener on the main looper, as the SDK's do.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = new DrivingRouteResult(errorFor(option.from, option.to));
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.getRouteLines().add(straightLine(new DrivingRouteLine(), option.from, option.to));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	/**
	 * The option's city is never read, so any city or none gets the same reply; the SDK requires a
	 * city.
	 */
	public boolean transitSearch(TransitRoutePlanOption option) {
		final TransitRouteResult result = new TransitRouteResult(errorFor(option.from, option.to));
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.getRouteLines().add(straightLine(new TransitRouteLine(), option.from, option.to));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final WalkingRouteResult result = new WalkingRouteResult(errorFor(option.from, option.to));
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.getRouteLines().add(straightLine(new WalkingRouteLine(), option.from, option.to));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * The SDK throws IllegalArgumentException when the start or end is missing; this stub posts a
	 * reply carrying this error instead.
	 */
	private static SearchResult.ERRORNO errorFor(PlanNode from, PlanNode to) {
		if (from == null || to == null || from.location == null || to.location == null) {
			return SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		return SearchResult.ERRORNO.NO_ERROR;
	}

	private static <T extends RouteLine> T straightLine(T line, PlanNode from, PlanNode to) {
		line.setStarting(RouteNode.location(from.location));
		line.setTerminal(RouteNode.location(to.location));
		line.setDistance((int) Math.round(DistanceUtil.getDistance(from.location, to.location)));
		return line;
	}
}
