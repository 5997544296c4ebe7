/*
 * Asks the LoadHotelSelfPrice method for a hotel's price over a stay. The constructor stores the
 * hotel number, start date, end date and room count as strings. getParams packs them, together
 * with a fixed code, into a five-entry map. The activity and fragment are handed back unchanged,
 * and getParser returns a new LoadHotelSelfPriceParser on each call.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelSelfPriceParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadHotelSelfPriceRequest implements Request {

	private PodinnActivity activity;
	private String hotelNo;
	private String startDate;
	private String endDate;
	private String roomCount;
	/**
	 * Fixed at "A" because no constructor or setter changes it, so every instance sends dCode=A.
	 */
	private String dCode = "A";
	private BaseFragment fragment;

	public LoadHotelSelfPriceRequest(String hotelNo, String startDate, String endDate, String roomCount,
			PodinnActivity activity, BaseFragment fragment) {
		this.hotelNo = hotelNo;
		this.startDate = startDate;
		this.endDate = endDate;
		this.roomCount = roomCount;
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public HashMap<String, String> getParams() {
		
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("dCode", dCode);
		// Capital-H 'HotelNo', matching LoadHotelHourRoomRequest rather than the lowercase key
		// used elsewhere.
		params.put("HotelNo", hotelNo);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("roomCount", roomCount);
		
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadHotelSelfPrice";
	}

	@Override
	public Parser getParser() {
		return new LoadHotelSelfPriceParser();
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
