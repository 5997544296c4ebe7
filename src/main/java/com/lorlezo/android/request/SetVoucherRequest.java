/*
 * Sends a voucher number and type to the setVoucher service and names SetVoucherParser for the
 * reply; there is no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetVoucherParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SetVoucherRequest implements Request {

	private PodinnActivity activity ;
	private HashMap<String ,String> params;
	
	public SetVoucherRequest(PodinnActivity activity,String voucherNo , String voucherType ) {
		// The map is filled once in the constructor, and getParams hands out that same map.
		// Changes a caller makes to it therefore persist across calls.
		params = new HashMap<String, String>();
		params.put("voucherNo", voucherNo);
		params.put("voucherType", voucherType);
		this.activity = activity ;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "setVoucher";
	}

	@Override
	public Parser getParser() {
		return new SetVoucherParser();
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
