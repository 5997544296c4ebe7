package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.PromotionBean;

import java.util.ArrayList;

/**
 * Exists only so getType can report ArrayList<PromotionBean> to Gson.
 */
class PromotionsParser$1 extends TypeToken<ArrayList<PromotionBean>> {

	final PromotionsParser parser;

	PromotionsParser$1(PromotionsParser parser) {
		this.parser = parser;
	}
}
