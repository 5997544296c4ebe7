/*
 * Calls MyMessageDetail for a single message identified by id and passes the reply to a
 * PublicStringParser. It carries the activity and no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MyMessageDetailRequest implements Request {
	private PodinnActivity activity;
	private String id;
	
	public MyMessageDetailRequest(PodinnActivity activity,String id) {
		this.activity = activity;
		this.id=id;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The id string is sent as given, without trimming or checks; a null id is stored as a
		// null map value.
		params.put("id", id);
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyMessageDetail";
	}

	@Override
	public Parser getParser() {
		return new PublicStringParser();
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
