/*
 * Holds one boolean fixed at construction; isLocationUpdated returns it unchanged.
 */
package com.lorlezo.android.otto;

/**
 * 定位结果：是否取得并保存了新的位置
 */
public class UpdateLocationEvent {
	private boolean locationUpdated;

	public UpdateLocationEvent(boolean locationUpdated) {
		super();
		this.locationUpdated = locationUpdated;
	}

	public boolean isLocationUpdated() {
		return locationUpdated;
	}
}
