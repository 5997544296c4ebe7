/*
 * Handles the user's room list reply: it copies the rooms into HomeFragment and, when there are at
 * least two, stores the second room's login date and phone before calling handleRoomList.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.melsator.bean.RoomBean;
import com.melsator.service.RoomListCallback;

import java.util.ArrayList;
import java.util.List;

class RoomListHandler implements RoomListCallback {
	final HomeFragment home;

	RoomListHandler(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onRoomsLoaded(List<RoomBean> rooms) {
		home.dismissProgressDialog();
		// A null or empty reply shows the login prompt; one room is stored but starts no loading.
		if (rooms != null && rooms.size() >= 1) {
			if (home.rooms == null) {
				home.rooms = new ArrayList<RoomBean>();
			} else {
				home.rooms.clear();
			}
			home.rooms.addAll(rooms);
			if (home.rooms.size() >= 2) {
				RoomBean room = home.rooms.get(1);
				SharedPreferences prefs = home.getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
				String loginDate = room.getLoginDate();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginDate", loginDate);
				editor.putString("phone", room.getPhone());
				editor.commit();
				home.handleRoomList();
			}
		} else {
			home.loginLayout.setVisibility(View.VISIBLE);

		}
	}

}
