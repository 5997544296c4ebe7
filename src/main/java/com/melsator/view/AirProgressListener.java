package com.melsator.view;

public interface AirProgressListener {
	void onProgressChanged(AirProgress airProgress, int progress, boolean fromUser);

	void onStartTracking(AirProgress airProgress);

	void onStopTracking(AirProgress airProgress);
}
