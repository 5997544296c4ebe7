/*
 * Delayed task that asks the fragment's controller to start an asynchronous reachability check.
 */
package com.melsator.home;

class ReachabilityTask implements Runnable {
	final TvRemoteFragment fragment;

	ReachabilityTask(TvRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.controller.isReachableAsync();
	}
}
