/*
 * Dialog that lists RoomBean entries and broadcasts the one the user picks. The list passed to the
 * constructor is handed to a RoomAdapter in onCreate, so tap positions index the same list the
 * adapter shows. A tap on a room with a house number posts a RoomEvent built from that room's
 * fields on the default EventBus and closes the dialog.
 */
package com.melsator.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.melsator.adapter.RoomAdapter;
import com.melsator.bean.RoomBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RoomListDialog extends Dialog implements AdapterView.OnItemClickListener {

	private Context context;
	private ListView listView;
	private RoomAdapter adapter;
	private List<RoomBean> rooms = new ArrayList<RoomBean>();

	public RoomListDialog(Context context, int theme, List<RoomBean> beans) {
		super(context, theme);
		this.context = context;
		this.rooms = beans;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_dialog_room);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new RoomAdapter();
		listView.setAdapter(adapter);
		adapter.setRooms(rooms);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public Bundle onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RoomBean bean = rooms.get(position);
		// Rows whose house number is null are ignored, so no event is posted and the dialog stays
		// open.
		if(bean.getHouseNo() == null){
			return;
		}
		EventBus.getDefault().post(new RoomEvent(bean.getUnitNo(),bean.getHouseNo(),bean.getEndDate(),
				bean.getLoginDate(),bean.getPhone(),bean.getToken(),bean.getUnitIp(),bean.getSolutionFlag(),bean.getVer()));
		this.dismiss();
	}

}
