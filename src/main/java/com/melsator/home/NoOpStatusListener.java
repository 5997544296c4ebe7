/*
 * Receives status-report replies for CurtainFragment and discards them; the held fragment is never
 * read.
 */
package com.melsator.home;

import com.melsator.service.ResultCallback;

class NoOpStatusListener implements ResultCallback {
	private final CurtainFragment fragment;

	NoOpStatusListener(CurtainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		// Do nothing
	}
}
