package com.melsator.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsator.bean.RoomBean;

/**
 * One row of the room picker: a unit header (no house number) shows the unit name, a house row
 * shows its house number.
 */
public class RoomItemView extends RelativeLayout {

	TextView roomName;

	public RoomItemView(Context context) {
		super(context);
	}

	/**
	 * roomName is null until RoomItemView_ inflates melsator_room_item, so call bind only after
	 * that.
	 */
	public void bind(RoomBean room) {
		if (room.getHouseNo() == null) {
			roomName.setText(room.getUnitName());
			setBackgroundColor(Color.parseColor("#e5e5e5"));
		} else {
			roomName.setText(room.getHouseNo());
			setBackgroundColor(Color.WHITE);
		}
	}
}
