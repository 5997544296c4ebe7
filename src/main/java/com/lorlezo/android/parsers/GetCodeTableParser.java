/*
 * Adapts the code-table XML handler to Parser: parse runs a new handler over the content and
 * stores its list, which getCodeList returns, or null before any parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.GetCodeTableBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class GetCodeTableParser extends Parser {

	private ArrayList<GetCodeTableBean> getCodeTableList;

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {

		GetCodeTableParser$GetCodeTable getCodeTable = new GetCodeTableParser$GetCodeTable(GetCodeTableParser.this);
		getCodeTable.setInput(content);
		getCodeTable.parse();
		// The handler's list is kept by reference, not copied.
		getCodeTableList=getCodeTable.getGetCodeTableBean();

		return this;
	}

	public ArrayList<GetCodeTableBean> getCodeList() {
		return getCodeTableList;
	}
}
