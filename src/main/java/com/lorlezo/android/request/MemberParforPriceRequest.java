/*
 * Calls LoadCardFenAndMoney for one member card, identified by card number and card type, and
 * parses the reply with a MemberParforPriceParser. The activity is the only context it returns.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MemberParforPriceParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MemberParforPriceRequest  implements Request{
	private PodinnActivity activity;
	private String cardNo;
	private String cardType;
	/**
	 * Arguments come as cardNo then cardType. Both are sent unchanged under the keys 'cardNo' and
	 * 'cardType', and a null is stored as a null map value.
	 */
	public MemberParforPriceRequest(PodinnActivity activity,String cardNo,String cardType) {
		this.activity = activity;
		this.cardNo=cardNo;
		this.cardType=cardType;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cardType", cardType);
		params.put("cardNo", cardNo);
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadCardFenAndMoney";
	}

	@Override
	public Parser getParser() {
		return new MemberParforPriceParser();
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
