/*
 * Adapts the help-center XML handler to Parser: parse runs a fresh handler over the content and
 * keeps its HelpBean list, which getHelpList returns, or null before any parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HelpBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class HelpParser extends Parser
{

    public HelpParser()
    {
    }

    public Object parse(String content)
        throws IOException, XmlPullParserException
    {
        HelpParser$HelpCenter hc = new HelpParser$HelpCenter(HelpParser.this);
        hc.setInput(content);
        hc.parse();
        helpList = hc.getHelpList();
        return this;
    }

    public ArrayList<HelpBean> getHelpList()
    {
        return helpList;
    }
    private ArrayList<HelpBean> helpList;

}
