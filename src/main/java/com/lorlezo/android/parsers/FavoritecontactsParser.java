/*
 * Adapts the common-user XML handler to Parser: parse runs a new handler over the content and
 * keeps its bean list, while the total count arrives in the static count field.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class FavoritecontactsParser extends Parser {
	private ArrayList<FavoretecontactsBean> favoriteContacts;
	/**
	 * Static, so every instance shares it and it holds the Count written by the latest parse that
	 * contained one; it starts as an empty string.
	 */
	public static String count = "";

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {
		FavoritecontactsParser$GetFavoritecontactParser favoritecontactParser = new FavoritecontactsParser$GetFavoritecontactParser();
		favoritecontactParser.setInput(content);
		favoritecontactParser.parse();
		favoriteContacts = favoritecontactParser.getFavoriteContactSavelist();

		return this;
	}

	public ArrayList<FavoretecontactsBean> getFavoriteContactSavelist() {
		return this.favoriteContacts;
	}

	public void setFavoriteContactSavelist(
			ArrayList<FavoretecontactsBean> favoriteContactSavelist) {
		this.favoriteContacts = favoriteContactSavelist;
	}

}
