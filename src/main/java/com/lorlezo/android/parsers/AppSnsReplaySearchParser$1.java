package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.SnsReplayBean;

import java.util.ArrayList;

/**
 * Exists only so getType can report ArrayList<SnsReplayBean> to Gson.
 */
class AppSnsReplaySearchParser$1 extends TypeToken<ArrayList<SnsReplayBean>> {

	final AppSnsReplaySearchParser parser;

	AppSnsReplaySearchParser$1(AppSnsReplaySearchParser parser) {
		this.parser = parser;
	}
}
