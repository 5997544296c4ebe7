/*
 * Builds the LoadHotelHourRoom call for one hotel. It keeps both the activity and the fragment it
 * was given, so getActivity and getFragment return them alongside the parameters and a new
 * LoadHotelHourRoomParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelHourRoomParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadHotelHourRoomRequest implements Request {

	private PodinnActivity activity;
	private BaseFragment fragment;
	private String hotelNo;
	
	public LoadHotelHourRoomRequest(String hotelNo,PodinnActivity activity,BaseFragment fragment) {
		this.hotelNo=hotelNo;
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();

		// This key is 'HotelNo' with a capital H, unlike the 'hotelNo' of
		// LoadHotelDetailIsFavoriteRequest. Map keys are case-sensitive, so each spelling must
		// stay as written.
		params.put("HotelNo",hotelNo);
		
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadHotelHourRoom";
	}

	@Override
	public Parser getParser() {
		return new LoadHotelHourRoomParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return fragment;
	}

}
