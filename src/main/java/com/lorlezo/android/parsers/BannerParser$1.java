package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.BannerBean;

import java.util.ArrayList;

/**
 * Exists only so getType can report ArrayList<BannerBean> to Gson.
 */
class BannerParser$1 extends TypeToken<ArrayList<BannerBean>> {

	final BannerParser parser;

	BannerParser$1(BannerParser parser) {
		this.parser = parser;
	}
}
