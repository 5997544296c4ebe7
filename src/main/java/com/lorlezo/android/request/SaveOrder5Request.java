/*
 * Builds the parameters of a SaveOrder5 booking and names SaveOrder5Parser for the reply. The
 * values come from a ConfirOrderBean, fixed values, and the shared check-in and leave dates in
 * PodinnDefault. Nothing is read until getParams runs, so the bean and the dates as they stand at
 * that moment are what get sent.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SaveOrder5Parser;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SaveOrder5Request implements Request {

	private PodinnActivity activity;
	private ConfirOrderBean order;

	public SaveOrder5Request(PodinnActivity activity, ConfirOrderBean order) {
		super();
		this.activity = activity;
		this.order = order;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// These are fixed values: no member id, one room and no contact email, and the order bean
		// supplies none of them.
		params.put("dCode", "K");
		params.put("memID", "");
		params.put("InDate", PodinnDefault.getInTime());
		params.put("InDate2", PodinnDefault.getLeaveTime());
		params.put("RoomCount", "1");
		params.put("from2", "21508");
		
		// order must not be null here, or the first getter call throws a NullPointerException.
		params.put("HotelID", order.getHotelID());
		params.put("hotelName", order.getHotelName());
		params.put("LinkMobile", order.getMobile());
		params.put("InName", order.getInName());
		params.put("RoomType", order.getRoomType());
		params.put("RoomTypeName", order.getRoomTypeName());
		params.put("LinkEmail", "");

		return params;
	}

	@Override
	public String getMethodName() {
		return "SaveOrder5";
	}

	@Override
	public Parser getParser() {
		return new SaveOrder5Parser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return null;
	}

}
