/*
 * Deserializes the whole reply, a JSON array, into BannerBean objects with Gson, taking the
 * element type from BannerParser$1. getBanners stays null until parse succeeds.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * The ads of GetMobileAd as a JSON array.
 */
public class BannerParser extends Parser {

	private ArrayList<BannerBean> banners;

	@Override
	public Object parse(String content) {
		banners = new Gson().fromJson(content, new BannerParser$1(this).getType());
		return this;
	}

	public ArrayList<BannerBean> getBanners() {
		return banners;
	}

}
