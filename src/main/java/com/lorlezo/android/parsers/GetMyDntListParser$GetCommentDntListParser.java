/*
 * Builds GetMyDntListBean objects from XML, one per ForumTopic element with its LastPostTime and
 * Title, appended when the element closes; a Count tag is written into the owning
 * GetMyDntListParser's count field. The owner creates one handler per parse and takes the list
 * from getDnts.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.GetMyDntListBean;

import java.util.ArrayList;

class GetMyDntListParser$GetCommentDntListParser extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // The else-if chain runs at most one branch per tag; Count updates the owner and needs no
        // open topic.
        if(tagName.equals("ForumTopic"))
            currentDnt = new GetMyDntListBean();
        else
        if(tagName.equals("LastPostTime"))
            currentDnt.setLastPostTime(getText());
        else
        if(tagName.equals("Title"))
            currentDnt.setTitle(getText());
        else
        if("Count".equals(tagName))
            owner.count = getText();
    }

    public void onEndTag()
    {
        if(tagName.equals("ForumTopic"))
        {
            dnts.add(currentDnt);
            currentDnt = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<GetMyDntListBean> getDnts()
    {
        return dnts;
    }

    public void setDnts(ArrayList<GetMyDntListBean> dnts)
    {
        this.dnts = dnts;
    }

    ArrayList<GetMyDntListBean> dnts;
    GetMyDntListBean currentDnt;
    final GetMyDntListParser owner;

    GetMyDntListParser$GetCommentDntListParser(GetMyDntListParser parser)
    {
        super();
        owner = parser;
        dnts = new ArrayList<GetMyDntListBean>();
        currentDnt = null;
    }
}
