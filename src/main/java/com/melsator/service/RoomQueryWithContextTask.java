/*
 * Runs HotelService.scanHouse with a context and seven strings on a worker thread and reports the
 * room list to RoomListCallback.onRoomsLoaded on the main thread, the same callback method
 * RoomQueryTask uses.
 */
package com.melsator.service;

import android.content.Context;
import android.os.AsyncTask;

import com.melsator.bean.RoomBean;

import java.util.List;

final class RoomQueryWithContextTask extends AsyncTask<Void, Void, List<RoomBean>> {
  private final Context context;
  private final String param1;
  private final String param2;
  private final String param3;
  private final String param4;
  private final String param5;
  private final String param6;
  /**
   * Filled from the event argument of RequestLauncher.loadRoomsWithContext, which is placed after
   * the six regular strings.
   */
  private final String param7;
  private final RoomListCallback callback;

  RoomQueryWithContextTask(Context context, String param1, String param2, String param3, String param4, String param5,
                           String param6, String param7, RoomListCallback callback) {
    this.context = context;
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.param7 = param7;
    this.callback = callback;
  }

  @Override
  protected List<RoomBean> doInBackground(Void... params) {

    return fetchRoomsWithContext(params);
  }

  /**
   * Runs off the main thread, and the strings are forwarded in constructor order.
   */
  protected List<RoomBean> fetchRoomsWithContext(Void... params) {
    return HotelService.scanHouse(context, param1, param2, param3, param4, param5, param6, param7);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(List<RoomBean> roomBeen) {
    deliverRoomsWithContext(roomBeen);
  }


  protected void deliverRoomsWithContext(List<RoomBean> roomBeen) {
    super.onPostExecute(roomBeen);
    // Delivery is skipped when no callback was given.
    if (callback != null) {
      callback.onRoomsLoaded(roomBeen);
    }

  }

}
