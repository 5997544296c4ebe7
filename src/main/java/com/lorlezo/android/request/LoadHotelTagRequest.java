/*
 * Requests the LoadHotelTag method with a hotel number and a data type. Unlike the other request
 * classes shown, both of its parameters have setters. getParams reads the fields only when it is
 * called, so a setter called before that changes what is sent.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelTagParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadHotelTagRequest implements Request{
	private PodinnActivity activity;
	private String hotelNo,dataType;
	public LoadHotelTagRequest(String hotelNo,String dataType,PodinnActivity activity){
		this.hotelNo=hotelNo;
		this.dataType=dataType;
		this.activity=activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("hotelNo", hotelNo);
		params.put("dataType", dataType);
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadHotelTag";
	}

	@Override
	public Parser getParser() {
		return new LoadHotelTagParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return null;
	}
	/**
	 * Because of these setters, one instance can be pointed at another hotel or data type without
	 * building a new request.
	 */
	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
