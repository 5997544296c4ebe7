/*
 * A one-method callback that receives the list of RoomBean rows once they are loaded.
 */
package com.melsator.service;

import com.melsator.bean.RoomBean;

import java.util.List;

public interface RoomListCallback {
  void onRoomsLoaded(List<RoomBean> rooms);
}
