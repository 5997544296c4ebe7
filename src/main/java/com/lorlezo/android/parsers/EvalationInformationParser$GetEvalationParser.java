/*
 * Reads hotel comment XML into HotelCommentList objects and also reports the total comment count
 * back to the EvalationInformationParser that created it. A HotelModel.HotelDetailComment opening
 * tag starts a new object, the PHC_* fields, UserName and PH_IN_DEC_NAME tags fill it through
 * matching setters, and the closing tag appends it and clears the reference. The Count tag writes
 * straight into owner.count rather than into any comment, so it may appear anywhere in the
 * document; the owning parser exposes it through getCount.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelCommentList;

import java.util.ArrayList;

class EvalationInformationParser$GetEvalationParser extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // Tags are checked in a fixed else-if order and only the first exact match runs, so each
        // tag sets at most one value; tags not listed here are ignored.
        if(tagName.equals("HotelModel.HotelDetailComment"))
            currentCommentList = new HotelCommentList();
        else
            if("Count".equals(tagName))
                owner.count = getText();
            else
                if(tagName.equals("PHC_DATE"))
                    currentCommentList.setPHC_DATE(getText());
                else
                    if(tagName.equals("PHC_PM_ID"))
                        currentCommentList.setPHC_PM_ID(getText());
                    else
                        if(tagName.equals("PHC_COMMENT"))
                            currentCommentList.setPHC_COMMENT(getText());
                        else
                            if(tagName.equals("PHC_PH_NO"))
                                currentCommentList.setPHC_PH_NO(getText());
                            else
                                if(tagName.equals("UserName"))
                                    currentCommentList.setUserName(getText());
                                else
                                    if(tagName.equals("PHC_PM_NAME"))
                                        currentCommentList.setPHC_PM_NAME(getText());
                                    else
                                        if(tagName.equals("PHC_FEN1"))
                                            currentCommentList.setPHC_FEN1(getText());
                                        else
                                            if(tagName.equals("PHC_FEN2"))
                                                currentCommentList.setPHC_FEN2(getText());
                                            else
                                                if(tagName.equals("PHC_FEN3"))
                                                    currentCommentList.setPHC_FEN3(getText());
                                                else
                                                    if(tagName.equals("PHC_FEN4"))
                                                        currentCommentList.setPHC_FEN4(getText());
                                                    else
                                                        if(tagName.equals("PHC_TOTAL_FEN"))
                                                            currentCommentList.setPHC_TOTAL_FEN(getText());
                                                        else
                                                            if(tagName.equals("PHC_FROM"))
                                                                currentCommentList.setPHC_FROM(getText());
                                                            else
                                                                if(tagName.equals("PHC_ROOM_TYPE_NAME"))
                                                                    currentCommentList.setPHC_ROOM_TYPE_NAME(getText());
                                                                else
                                                                    if(tagName.equals("PHC_FEN_TYPE"))
                                                                        currentCommentList.setPHC_FEN_TYPE(getText());
                                                                    else
                                                                        if(tagName.equals("PHC_REPLAYS"))
                                                                            currentCommentList.setPHC_REPLAYS(getText());
                                                                        else
                                                                            if(tagName.equals("PH_IN_DEC_NAME"))
                                                                                currentCommentList.setPH_IN_DEC_NAME(getText());
                                                                            else
                                                                                if(tagName.equals("PHC_ID"))
                                                                                    currentCommentList.setPHC_ID(getText());
    }

    public void onEndTag()
    {
        // Appending happens on the closing tag, so a comment enters the list only after all its
        // children have been read; a comment whose closing tag never arrives is not added.
        if(tagName.equals("HotelModel.HotelDetailComment"))
        {
            hotelCommentLists.add(currentCommentList);
            // Clearing the reference keeps later field tags from altering the comment already
            // stored in the list.
            currentCommentList = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<HotelCommentList> getHotelCommentlist()
    {
        return hotelCommentLists;
    }

    ArrayList<HotelCommentList> hotelCommentLists;
    HotelCommentList currentCommentList;
    /**
     * Back-reference to the outer parser, used only to set its package-private count field.
     */
    final EvalationInformationParser owner;

    /**
     * The caller passes itself so the Count value lands on that same parser instance.
     */
    EvalationInformationParser$GetEvalationParser(EvalationInformationParser evalationinformationparser)
    {
        super();
        owner = evalationinformationparser;
        hotelCommentLists = new ArrayList<HotelCommentList>();
        currentCommentList = null;
    }
}
