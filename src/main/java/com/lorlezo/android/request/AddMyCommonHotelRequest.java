/*
 * Describes one call to the AddMyCommonHotel web method. It sends the hotel ID as its only
 * parameter, supplies an AddMyCommonHotelParser for the reply and names the calling activity as
 * owner. No fragment is held, so getFragment always returns null.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AddMyCommonHotelParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AddMyCommonHotelRequest implements Request {
	private String hotelId;
	private PodinnActivity activity;


	public AddMyCommonHotelRequest(String hotelId,PodinnActivity activity) {
		this.hotelId = hotelId;
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		// Builds a new map on each call under the key HotelID. A null hotelId is stored as a null
		// value, because HashMap accepts nulls.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("HotelID", hotelId);
		return params;
	}

	@Override
	public String getMethodName() {
		return "AddMyCommonHotel";
	}


		@Override
	public Parser getParser() {
		return new AddMyCommonHotelParser();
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
