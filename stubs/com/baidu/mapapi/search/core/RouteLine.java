// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.RouteLine: one route from its
// starting node to its terminal node, with its length in metres.
package com.baidu.mapapi.search.core;

public class RouteLine {
	private RouteNode starting;
	private RouteNode terminal;
	private int distance;

	public RouteNode getStarting() {
		return starting;
	}

	public void setStarting(RouteNode starting) {
		this.starting = starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public void setTerminal(RouteNode terminal) {
		this.terminal = terminal;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
