/*
 * Deserializes a JSON response into one FeelbackBean with Gson, using the FeelbackParser$1 token
 * for the target type; invalid JSON surfaces as Gson's unchecked JsonSyntaxException.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.FeelbackBean;
import com.lorlezo.android.webservice.Parser;

import java.lang.reflect.Type;

public class FeelbackParser extends Parser {

	private FeelbackBean feelbackBean;

	@Override
	public Object parse(String content) {
		Gson gson = new Gson();
		Type type = new FeelbackParser$1(this).getType();
		feelbackBean = gson.fromJson(content, type);

		return this;
	}

	public FeelbackBean getFeelbackBean() {
		return this.feelbackBean;
	}

}
