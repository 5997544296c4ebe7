package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.UpdateCardBean;
import com.lorlezo.android.webservice.Parser;

/**
 * Deserializes the JSON object of CardUpdateJudge: whether and how the card can be upgraded.
 */
public class CardUpdateJudgeParser extends Parser {

	private UpdateCardBean updateCardBean;

	@Override
	public Object parse(String result) {
		Gson gson = new Gson();
		updateCardBean = gson.fromJson(result, UpdateCardBean.class);
		return this;
	}

	public UpdateCardBean getUpdateCardBean() {
		return updateCardBean;
	}

}
