/*
 * Splits a reply made of a balance amount, a pipe and a JSON array into the remaining money text
 * and a list of balance beans.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.MyBalanceBean;
import com.lorlezo.android.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyBalanceListParser extends Parser {

	private ArrayList<MyBalanceBean> balances;
	private String remainMoney;

	@Override
	public Object parse(String result) {
		// For example, "12.50|[{...}]" gives remainMoney "12.50", and the JSON is parsed from the
		// first bracket on. A reply with no pipe or no bracket makes indexOf return -1, and
		// substring then throws.
		int index = result.indexOf("|");
		remainMoney = result.substring(0, index);
		result = result.substring(result.indexOf("["));
		Gson gson = new Gson();
		Type t = new MyBalanceListParser$1(this).getType();
		balances = gson.fromJson(result, t);
		return this;
	}

	public ArrayList<MyBalanceBean> getBalances() {
		return balances;
	}

	public String getRemainMoney() {
		return remainMoney;
	}
}
