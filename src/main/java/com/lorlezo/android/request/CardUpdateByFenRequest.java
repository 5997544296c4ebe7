/*
 * Sends one card upgrade: the constructor stores the card number and type, getParams sends them to
 * CardUpdateByFen, and CardUpdateByFenParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.CardUpdateByFenParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Upgrades a card by paying with its points.
 */
public class CardUpdateByFenRequest implements Request {

	private PodinnActivity activity;
	private String cardNo;
	/**
	 * Sent under the cardType key, passed through as given with no check on its value.
	 */
	private String cardType;

	public CardUpdateByFenRequest(PodinnActivity activity, String cardNo, String cardType) {
		this.activity = activity;
		this.cardNo = cardNo;
		this.cardType = cardType;
	}

	@Override
	public HashMap<String, String> getParams() {
		// A new map on each call with exactly two keys; unlike CardUpdateJudgeRequest, no dataType
		// key is added.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		params.put("cardType", cardType);
		return params;
	}

	@Override
	public String getMethodName() {
		return "CardUpdateByFen";
	}

	@Override
	public Parser getParser() {
		return new CardUpdateByFenParser();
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
