/*
 * Maps the whole reply text onto one SnsMemberBean with a new Gson each call; getBean stays null
 * until parse succeeds.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.SnsMemberBean;
import com.lorlezo.android.webservice.Parser;

/**
 * A member's page header as one JSON object.
 */
public class AppGetMemberParser extends Parser {

	private SnsMemberBean bean;

	@Override
	public Object parse(String content) {
		bean = new Gson().fromJson(content, SnsMemberBean.class);
		return this;
	}

	public SnsMemberBean getBean() {
		return bean;
	}

}
