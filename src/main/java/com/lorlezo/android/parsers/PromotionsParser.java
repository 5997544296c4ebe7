/*
 * Converts the reply array into PromotionBean objects with a new Gson each call, using
 * PromotionsParser$1 for the generic element type. The result is stored for getPromotionlist,
 * which is null before a successful parse.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * The promotions of FavourableSearchList as a JSON array.
 */
public class PromotionsParser extends Parser {

	private ArrayList<PromotionBean> promotionlist;

	@Override
	public Object parse(String content) {
		promotionlist = new Gson().fromJson(content, new PromotionsParser$1(this).getType());
		return this;
	}

	public ArrayList<PromotionBean> getPromotionlist() {
		return promotionlist;
	}

}
