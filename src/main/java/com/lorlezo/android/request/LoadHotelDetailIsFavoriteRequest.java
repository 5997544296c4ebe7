/*
 * Describes one remote call, LoadHotelDetailIsFavorite, for a single hotel. The caller builds it
 * from a hotel number and an activity. The request framework then reads from it the method name, a
 * one-entry parameter map, a new LoadHotelDetailIsFavoriteParser and the activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelDetailIsFavoriteParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadHotelDetailIsFavoriteRequest implements Request {

	private PodinnActivity activity;
	private String hotelNo;
	
	public LoadHotelDetailIsFavoriteRequest(String hotelNo,PodinnActivity activity) {
		this.hotelNo=hotelNo;
		this.activity = activity;
	}
	

	@Override
	public HashMap<String, String> getParams() {
		
		HashMap<String, String> params = new HashMap<String, String>();

		// The key is spelled 'hotelNo' with a lowercase h. A null hotelNo is stored as a null map
		// value.
		params.put("hotelNo", hotelNo);
		
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadHotelDetailIsFavorite";
	}

	@Override
	public Parser getParser() {
		return new LoadHotelDetailIsFavoriteParser();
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
