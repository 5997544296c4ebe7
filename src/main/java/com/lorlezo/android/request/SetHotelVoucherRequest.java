/*
 * Sends one voucher number to the SetHotelVoucher service under the key no. SetHotelVoucherParser
 * reads the reply, and no fragment is attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetHotelVoucherParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SetHotelVoucherRequest implements Request {

	private PodinnActivity activity ;
	private String voucherNo;
	
	public SetHotelVoucherRequest(PodinnActivity activity , String voucherNo) {
		this.voucherNo = voucherNo;
		this.activity = activity ;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		// The map is rebuilt on each call, so it always holds exactly one entry. A null voucherNo
		// is stored as a null value.
		HashMap<String , String> params = new HashMap<String, String>();
		params.put("no", voucherNo);
		return params;
	}

	@Override
	public String getMethodName() {
		return "SetHotelVoucher";
	}

	@Override
	public Parser getParser() {
		return new SetHotelVoucherParser();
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
