/*
 * Passes a room count, kept as a string and not checked, to the SetOrderRoomCount service. It
 * names SetOrderRoomCountParser for the reply, and there is no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetOrderRoomCountParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SetOrderRoomCountRequest implements Request {

	private PodinnActivity activity ;
	private String roomCount ;
	
	public SetOrderRoomCountRequest(PodinnActivity activity , String roomCount) {
		this.activity = activity ;
		this.roomCount = roomCount ;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		// Each call builds a fresh map with a single entry. The count is sent exactly as the
		// caller gave it, so "0" or a non-number goes through unchanged.
		HashMap<String , String> params = new HashMap<String,String>() ;
		params.put("roomCount", roomCount);
		return params;
	}

	@Override
	public String getMethodName() {
		return "SetOrderRoomCount";
	}

	@Override
	public Parser getParser() {
		return new SetOrderRoomCountParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity ;
	}

	@Override
	public BaseFragment getFragment() {
		return null;
	}

}
