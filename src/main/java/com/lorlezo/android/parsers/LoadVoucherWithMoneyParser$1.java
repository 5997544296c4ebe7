/*
 * Gives Gson the generic type ArrayList of SelectListItem, which erasure would otherwise hide, for
 * the voucher list.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.SelectListItem;

import java.util.ArrayList;

class LoadVoucherWithMoneyParser$1 extends TypeToken<ArrayList<SelectListItem>> {

	final LoadVoucherWithMoneyParser parser;

	LoadVoucherWithMoneyParser$1(LoadVoucherWithMoneyParser parser) {
		this.parser = parser;
	}
}
