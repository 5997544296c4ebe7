/*
 * Receives status-report replies for TvRemoteFragment and discards them; the stored fragment is
 * never read.
 */
package com.melsator.home;

import com.melsator.service.ResultCallback;

class NoOpTvStatusListener implements ResultCallback {
	private final TvRemoteFragment fragment;

	NoOpTvStatusListener(TvRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		// Do nothing
	}
}
