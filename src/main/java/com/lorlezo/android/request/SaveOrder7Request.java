/*
 * Builds a SaveOrder7 booking request and hands back SaveOrder7Parser for the reply; there is no
 * fragment. The values come from a ConfirOrderBean, the current member id and shared values in
 * PodinnDefault.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.config.MyMemId;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SaveOrder7Parser;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;
import com.lorlezo.android.webservice.WebServiceLogin;

import java.util.HashMap;

/**
 * Saves an order through SaveOrder7. It sends the member's id encrypted and only a check-in date,
 * with no InDate2 or RoomCount.
 */
public class SaveOrder7Request implements Request {

	private PodinnActivity activity;
	private ConfirOrderBean order;

	public SaveOrder7Request(PodinnActivity activity, ConfirOrderBean order) {
		super();
		this.activity = activity;
		this.order = order;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The member id is turned into a decimal string with String.valueOf and encrypted with the
		// key WebServiceLogin returns. Both are read when getParams runs, so the id and key in
		// effect at send time are used, not those at construction.
		params.put("memID", AESUtil.encrypt(String.valueOf(MyMemId.currentMemberId), WebServiceLogin.getSecurityKey()));
		params.put("InDate", PodinnDefault.getInTime());
		// Hotel, room and contact fields come straight from the bean, and a null bean throws here.
		params.put("HotelID", order.getHotelID());
		params.put("hotelName", order.getHotelName());
		params.put("LinkMobile", order.getMobile());
		params.put("InName", order.getInName());
		params.put("RoomType", order.getRoomType());
		params.put("RoomTypeName", order.getRoomTypeName());
		params.put("LinkEmail", "");
		params.put("arrivalTime", PodinnDefault.currentCity);
		// from and from2 are fixed codes sent with every order.
		params.put("from", "22800");
		params.put("from2", "21508");
		return params;
	}

	@Override
	public String getMethodName() {
		return "SaveOrder7";
	}

	@Override
	public Parser getParser() {
		return new SaveOrder7Parser();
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
