/*
 * Uses the same GetAliPayOrder method as MemberCardReChargeRequest, but with type "UPCARD". Its
 * XML order holds only the card number and card type id, with no title, body or amount. The reply
 * is parsed by a MemberCardUpdateParser instead of a PublicStringParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MemberCardUpdateParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MemberCardUpdateRequest implements Request {
	private PodinnActivity activity;
	private String cardNo = null;
	private String cardTypeId = null;

	public MemberCardUpdateRequest(PodinnActivity activity, String cardNo, String cardTypeId) {
		this.activity = activity;
		this.cardNo = cardNo;
		this.cardTypeId = cardTypeId;
	}

	@Override
	public HashMap<String, String> getParams() {

		String cardNo = this.cardNo;
		String cardTypeId = this.cardTypeId;
		HashMap<String, String> params = new HashMap<String, String>();

		// For card "A1" and type "2" this yields
		// <orders><order><cardNo>A1</cardNo><cardTypeId>2</cardTypeId></order></orders>. A null
		// field appears as the text "null".
		String xml = "<orders>" + "<order>" + "<cardNo>" + cardNo + "</cardNo>" + "<cardTypeId>"
				+ cardTypeId + "</cardTypeId>" + "</order>" + "</orders>";

		params.put("type", "UPCARD");
		params.put("xml", xml);
		return params;
	}

	@Override
	public String getMethodName() {
		return "GetAliPayOrder";
	}

	@Override
	public Parser getParser() {
		return new MemberCardUpdateParser();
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
