/*
 * Parses hotel comment XML through a fresh handler on each call, keeping the resulting comment
 * list and the Count text that the handler writes back into this object.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelCommentList;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class EvalationInformationParser extends Parser
{

    public EvalationInformationParser()
    {
        // Null until a Count tag is parsed; parse does not reset it, so a reused instance keeps
        // the previous count when a later response lacks the tag.
        count = null;
    }

    public Object parse(String content)
        throws IOException, XmlPullParserException
    {
        EvalationInformationParser$GetEvalationParser evalationParser = new EvalationInformationParser$GetEvalationParser(EvalationInformationParser.this);
        evalationParser.setInput(content);
        evalationParser.parse();
        hotelCommentList = evalationParser.getHotelCommentlist();
        return this;
    }

    public ArrayList<HotelCommentList> getHotelCommentlist()
    {
        return hotelCommentList;
    }

    public String getCount()
    {
        return count;
    }

    private ArrayList<HotelCommentList> hotelCommentList;
    String count;

}
