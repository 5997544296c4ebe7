package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.SnsMemberFocusBean;

import java.util.ArrayList;

/**
 * Exists only so getType can report ArrayList<SnsMemberFocusBean> to Gson.
 */
class AppMemberGetMyFocusListParser$1 extends TypeToken<ArrayList<SnsMemberFocusBean>> {

	final AppMemberGetMyFocusListParser parser;

	AppMemberGetMyFocusListParser$1(AppMemberGetMyFocusListParser parser) {
		this.parser = parser;
	}
}
