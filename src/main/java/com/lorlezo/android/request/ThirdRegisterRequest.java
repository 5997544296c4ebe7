/*
 * Calls OtherLoginReg_2 with the way, that login's user id, the mobile, the email and a mobile
 * code. PublicStringParser reads the reply. No fragment is attached, and every value is sent as
 * passed.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class ThirdRegisterRequest implements Request {

	private String mobileCode;
	private String way;
	private String userId;
	private String mobile;
	private String email;
	private PodinnActivity activity ;
	
	 /**
	  * The arguments run way, userId, mobile, email, then mobileCode last. That differs from the
	  * order the keys go into the map.
	  */
	 public ThirdRegisterRequest(PodinnActivity activity ,String way, String userId, String mobile, String email, String mobileCode){
		this.mobileCode = mobileCode;
		this.activity = activity ;
		this.way = way;
		this.userId = userId;
		this.mobile = mobile;
		this.email = email;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("way", way);
		// userId is sent under the key user_id.
		params.put("user_id", userId);
		params.put("mobile", mobile);
		params.put("email", email);
		params.put("mobileCode", mobileCode);
		return params;
	}

	@Override
	public String getMethodName() {
		return "OtherLoginReg_2";
	}

	@Override
	public Parser getParser() {
		return new PublicStringParser();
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
