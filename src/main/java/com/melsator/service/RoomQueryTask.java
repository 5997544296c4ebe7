/*
 * Calls HotelService.login with one hotel code on an AsyncTask worker thread and hands the
 * resulting list of RoomBean to RoomListCallback.onRoomsLoaded on the main thread.
 */
package com.melsator.service;

import android.os.AsyncTask;

import com.melsator.bean.RoomBean;

import java.util.List;

final class RoomQueryTask extends AsyncTask<Void, Void, List<RoomBean>> {
  private final String hotelCode;

  private final RoomListCallback callback;

  RoomQueryTask(String hotelCode, RoomListCallback callback) {
    this.hotelCode = hotelCode;
    this.callback = callback;
  }

  @Override
  protected List<RoomBean> doInBackground(Void... params) {

    return fetchRooms(params);
  }

  /**
   * The Void params are ignored; only hotelCode is sent.
   */
  protected List<RoomBean> fetchRooms(Void... params) {
    List<RoomBean> beans = HotelService.login(hotelCode);
    return beans;
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(List<RoomBean> roomBeen) {
    deliverRooms(roomBeen);
  }


  protected void deliverRooms(List<RoomBean> roomBeen) {
    super.onPostExecute(roomBeen);

    // A null callback leaves the rooms unused.
    if (callback != null) {
      callback.onRoomsLoaded(roomBeen);
    }

  }

}
