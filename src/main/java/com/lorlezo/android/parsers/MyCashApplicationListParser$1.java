/*
 * Supplies the type MyCashApplicationFullBean to Gson through the same TypeToken pattern the list
 * parsers use.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.MyCashApplicationFullBean;

class MyCashApplicationListParser$1 extends
		TypeToken<MyCashApplicationFullBean> {

	final MyCashApplicationListParser parser;

	MyCashApplicationListParser$1(MyCashApplicationListParser parser) {
		this.parser = parser;
	}
}
