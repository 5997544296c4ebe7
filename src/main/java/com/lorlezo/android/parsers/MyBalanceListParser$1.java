/*
 * Captures ArrayList of MyBalanceBean as a generic type so that Gson builds MyBalanceBean
 * elements.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.MyBalanceBean;

import java.util.ArrayList;

class MyBalanceListParser$1 extends TypeToken<ArrayList<MyBalanceBean>> {

	final MyBalanceListParser parser;

	MyBalanceListParser$1(MyBalanceListParser parser) {
		this.parser = parser;
	}
}
