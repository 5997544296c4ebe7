package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.SnsContentBean;

import java.util.ArrayList;

/**
 * Exists only so getType can report ArrayList<SnsContentBean> to Gson.
 */
class AppSnsSearchParser$1 extends TypeToken<ArrayList<SnsContentBean>> {

	final AppSnsSearchParser parser;

	AppSnsSearchParser$1(AppSnsSearchParser parser) {
		this.parser = parser;
	}
}
