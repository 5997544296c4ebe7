/*
 * Describes a SearchHotelsByMap call, and SearchHotelsByMapParser reads the reply. The constructor
 * fills the search fields, and getParams copies them, along with the fixed dataType and priceCode,
 * into a fresh map. No fragment is attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SearchHotelByMapRequest implements Request {
	private PodinnActivity activity;
	/**
	 * These defaults never reach the server except dataType and priceCode, because the only
	 * constructor overwrites every other field, with null if null is passed.
	 */
	private String city = "0";
	private String map = "";
	private String area = "0";
	private String areaType = "0";
	private String dataType = "xml";
	private String fun = "";
	private String priceCode = "240_VIP9";
	private String count = "10";
	private String distinct = "50";
	private String start;
	private String end;
	private String brand = "0";
	private String roomCount = "1";

	public SearchHotelByMapRequest(PodinnActivity activity, String city, String map, String count, String distinct ,
			String area, String areaType,String start, String end, String fun,
			String brand, String roomCount) {
		super();
		this.activity = activity;
		this.city = city;
		this.map = map;
		this.area = area;
		this.areaType = areaType;
		this.start = start;
		this.end = end;
		this.fun = fun;
		this.brand = brand;
		this.distinct = distinct;
		this.count = count;
		this.roomCount = roomCount;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		params.put("map", map);
		params.put("area", area);
		params.put("areaType", areaType);
		params.put("count", count);
		params.put("distinct", distinct);
		params.put("dataType", dataType);
		params.put("fun", fun);
		params.put("priceCode", priceCode);
		params.put("start", start);
		params.put("end", end);
		params.put("roomCount", roomCount);
		// When MelsatorFlag.melsatorEnabled is set, the brand field itself is overwritten. It then
		// stays "1" on any later getParams call, even after the flag is turned off.
		if (MelsatorFlag.melsatorEnabled) {
			brand = "1";
		}
		// Otherwise brand goes out as it was passed to the constructor.
		params.put("brand", brand);
		return params;
	}

	@Override
	public String getMethodName() {
		return "SearchHotelsByMap";
	}

	@Override
	public Parser getParser() {
		return new SearchHotelsByMapParser();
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
