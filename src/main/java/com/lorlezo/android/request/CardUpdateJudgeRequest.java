/*
 * Sends the upgrade check for one card: the constructor stores the card number and type, getParams
 * adds a fixed dataType, and CardUpdateJudgeParser reads the reply from CardUpdateJudge.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.CardUpdateJudgeParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Asks whether a card can be upgraded, and at what price in points or money. The reply is JSON.
 */
public class CardUpdateJudgeRequest implements Request {

	private PodinnActivity activity;
	private String cardNo;
	private String cardType;

	public CardUpdateJudgeRequest(PodinnActivity activity, String cardNo, String cardType) {
		this.activity = activity;
		this.cardNo = cardNo;
		this.cardType = cardType;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		params.put("cardType", cardType);
		// A fixed value asking for a JSON reply; CardUpdateByFenRequest sends the same card fields
		// without it.
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		return "CardUpdateJudge";
	}

	@Override
	public Parser getParser() {
		return new CardUpdateJudgeParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// No fragment is attached; only the activity is returned.
		return null;
	}

}
