/*
 * Describes one hotel price lookup: the constructor keeps the hotel, the stay dates, the room
 * count and the screen references, getParams copies them into the keys of
 * LoadHotelDetailPriceInfo4, and LoadHotelDetailPriceInfo4Parser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelDetailPriceInfo4Parser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the room types of one hotel with their price plans for the stay dates, as a JSON array.
 */
public class LoadHotelDetailPriceInfo4Request implements Request {

	private PodinnActivity activity;
	private String hotelNo;
	/**
	 * Dates go out as the strings given; nothing here checks their format or that startDate comes
	 * before endDate.
	 */
	private String startDate;
	private String endDate;
	private String roomCount;
	/**
	 * Never changed after construction, so every call sends dataType=json.
	 */
	private String dataType = "json";
	private BaseFragment fragment;

	public LoadHotelDetailPriceInfo4Request(String hotelNo, String startDate, String endDate, String roomCount,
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

		// The hotel key is capitalised while the other keys start in lower case; each key is sent
		// exactly as written.
		params.put("HotelNo", hotelNo);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("roomCount", roomCount);
		params.put("dataType", dataType);

		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadHotelDetailPriceInfo4";
	}

	@Override
	public Parser getParser() {
		return new LoadHotelDetailPriceInfo4Parser();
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
