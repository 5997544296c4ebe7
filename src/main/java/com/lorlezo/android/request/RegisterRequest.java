/*
 * Carries the fields of a mobile registration to the Register3_2 service and names RegisterParser
 * to read the reply. The constructor takes the user's inputs. regType has a default that
 * setRegType can replace; getParams reads the fields only when it is called, so a change must come
 * before that call. No fragment is tied to this request.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.RegisterParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class RegisterRequest implements Request {

	private PodinnActivity activity;
	private String mobile;
	/**
	 * name and idCardNo have no setter or constructor argument, so they are always sent as empty
	 * strings.
	 */
	private String name = "";
	private String email;
	private String idCardNo = "";
	private String password;
	private String mobileCode;
	private String recommendMobile ;
	
	private String regType = "mobile_new_new_android";
	
	public String getRegType() {
		return regType;
	}

	public void setRegType(String regType) {
		this.regType = regType;
	}

	public RegisterRequest(PodinnActivity activity, String mobile,
			String email, String password,String mobileCode, String recommendMobile) {
		super();
		this.activity = activity;
		this.mobile = mobile;
		this.email = email;
		this.password = password;
		this.mobileCode=mobileCode;
		this.recommendMobile = recommendMobile;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		// idCardNo goes out under the key sfz.
		params.put("sfz", idCardNo);
		params.put("email", email);
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("regType", regType);
		params.put("mobileCode", mobileCode);
		params.put("recommendMobile", recommendMobile);
		return params;
	}

	@Override
	public String getMethodName() {
		return "Register3_2";
	}

	@Override
	public Parser getParser() {
		return new RegisterParser();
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
