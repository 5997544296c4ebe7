/*
 * Holds one withdrawal: the constructor keeps the phone, amount, Alipay account, account name and
 * card, getParams renames them to the server's keys for MyCashApplicationNew, and
 * MyCashApplicationNewParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyCashApplicationNewParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Submits a withdrawal of cash-back to an Alipay account. card is "cardNo|cardType".
 */
public class MyCashApplicationNewRequest implements Request {

	private PodinnActivity activity;
	private String phone;
	/**
	 * The amount is text and is sent unchanged, with no parsing or range check here.
	 */
	private String cash;
	private String alipayId;
	private String alipayName;
	/**
	 * Expected as the card number, a pipe, then the card type; it is passed through without being
	 * split or checked.
	 */
	private String cardInfo;

	public MyCashApplicationNewRequest(PodinnActivity activity, String phone, String cash, String alipayId, String alipayName, String cardInfo) {
		this.activity = activity;
		this.phone = phone;
		this.cash = cash;
		this.alipayId = alipayId;
		this.alipayName = alipayName;
		this.cardInfo = cardInfo;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The field names differ from the keys: phone goes out as mobile, cash as money and
		// alipayId as account.
		params.put("mobile", phone);
		params.put("money", cash);
		params.put("account", alipayId);
		params.put("accountName", alipayName);
		params.put("card", cardInfo);
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyCashApplicationNew";
	}

	@Override
	public Parser getParser() {
		return new MyCashApplicationNewParser();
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
