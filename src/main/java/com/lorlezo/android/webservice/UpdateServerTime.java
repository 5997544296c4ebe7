/*
 * Fetches the server time in the background and stores it in milliseconds in a shared static
 * field. A failed fetch leaves the field at its last value, which starts as the device clock.
 */
package com.lorlezo.android.webservice;

import android.os.AsyncTask;

public class UpdateServerTime extends AsyncTask<Void, Void, Void> {

	private TimeNotify timeNotify;
	public static Long serverTimeMillis=System.currentTimeMillis();
	
	private UpdateServerTime(){
		
	}
	
	/**
	 * Returns a new task on every call, since an AsyncTask can execute only once.
	 */
	public static UpdateServerTime getInstance(){
		UpdateServerTime updateServerTime = new UpdateServerTime();
		return updateServerTime;
	}
	
	public void setNotify(TimeNotify listener){
		this.timeNotify = listener;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			String time = WebServiceUtil.callService("GetServiceTime", null);
			serverTimeMillis=Long.valueOf(time) * 1000L;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		if (timeNotify != null) {
			timeNotify.onTimeSynced(serverTimeMillis);
		}
	}
	
	public static interface TimeNotify{
		public void onTimeSynced(long timeMillis);
	}
}
