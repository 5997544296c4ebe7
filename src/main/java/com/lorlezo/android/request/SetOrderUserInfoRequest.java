/*
 * Sends a guest's name, email and mobile to the SetOrderUserInfo service and names
 * SetOrderUserInfoParser for the reply. No fragment is attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetOrderUserInfoParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SetOrderUserInfoRequest implements Request {

	private String name ;
	private String email ;
	private String mobile ;
	private PodinnActivity activity ;
	
	/**
	 * The arguments come in the order name, email, mobile; swapping them would send the values
	 * under the wrong keys.
	 */
	public SetOrderUserInfoRequest(PodinnActivity activity , String name ,String email , String mobile ) {
		this.name = name ;
		this.email = email ;
		this.mobile = mobile ;
		this.activity = activity ;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The keys match the contact keys that SaveOrder5 and SaveOrder7 send: name goes out as
		// InName, email as LinkEmail and mobile as LinkMobile.
		params.put("InName", name);
		params.put("LinkEmail", email);
		params.put("LinkMobile", mobile);
		return params;
	}

	@Override
	public String getMethodName() {
		return "SetOrderUserInfo";
	}

	@Override
	public Parser getParser() {
		return new SetOrderUserInfoParser();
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
