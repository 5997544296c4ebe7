/*
 * Builds an order for a sum on a member card and sends it through GetAliPayOrder as two
 * parameters: the type "LECHONG" and an XML string. getParams assembles that XML from a fixed
 * title and body plus the card number, card type id and amount held in the fields. The reply goes
 * to a PublicStringParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MemberCardReChargeRequest implements Request {
	private PodinnActivity activity;
	private String orderMoney = null;
	private String cardNo = null;
	private String cardTypeId = null;

	/**
	 * The last argument, chargeMoney, is stored as orderMoney and becomes the <orderMoney>
	 * element.
	 */
	public MemberCardReChargeRequest(PodinnActivity activity, String cardNo, String cardTypeId, String chargeMoney) {
		this.activity = activity;
		this.cardNo = cardNo;
		this.cardTypeId = cardTypeId;
		this.orderMoney = chargeMoney;
	}

	@Override
	public HashMap<String, String> getParams() {

		final String orderTitle = "示例酒店储值卡充值(移动平台)";
		final String orderBody = "示例";
		String orderMoney = this.orderMoney;
		String cardNo = this.cardNo;
		String cardTypeId = this.cardTypeId;
		HashMap<String, String> params = new HashMap<String, String>();
		// Values are inserted as-is, so a null field becomes the text "null". For example, amount
		// "50", card "A1" and type "2" produce
		// ...<orderMoney>50</orderMoney><cardNo>A1</cardNo><cardTypeId>2</cardTypeId>...
		String xml = "<orders>" + "<order>" + "<orderTitle>" + orderTitle + "</orderTitle>"
				+ "<orderBody>" + orderBody +"</orderBody>" + "<orderMoney>" + orderMoney + "</orderMoney>"
				+ "<cardNo>" + cardNo + "</cardNo>" + "<cardTypeId>" + cardTypeId + "</cardTypeId>"
				+ "</order>" + "</orders>";

		params.put("type", "LECHONG");
		params.put("xml", xml);
		return params;
	}

	@Override
	public String getMethodName() {
		return "GetAliPayOrder";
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
