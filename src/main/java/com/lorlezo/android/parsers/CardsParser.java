/*
 * Keeps the list Gson builds from the reply for getCards, which stays null until parse succeeds.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * Deserializes the JSON array of LoadCardsWithFenAndMoney into the member's cards.
 */
public class CardsParser extends Parser {

	private ArrayList<CardsBean> cards;

	@Override
	public Object parse(String result) {
		Gson gson = new Gson();
		// The empty anonymous TypeToken subclass captures ArrayList<CardsBean> at runtime, so Gson
		// creates CardsBean elements.
		cards = gson.fromJson(result, new TypeToken<ArrayList<CardsBean>>() {}.getType());
		return this;
	}

	public ArrayList<CardsBean> getCards() {
		return cards;
	}

}
