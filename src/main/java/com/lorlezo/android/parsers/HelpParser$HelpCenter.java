/*
 * Collects help-center entries from XML: each HelpCenterModel.HelpCenter element opens a HelpBean,
 * its HC_NO, HC_TYPE, HC_QUESTION and answer tags fill it, and the closing tag appends it and
 * clears the reference. HelpParser makes one handler per parse and reads getHelpList.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HelpBean;

import java.util.ArrayList;

class HelpParser$HelpCenter extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        if(tagName.equals("HelpCenterModel.HelpCenter"))
            currentHelp = new HelpBean();
        if(tagName.equals("HC_NO"))
            currentHelp.setHC_NO(getText());
        if(tagName.equals("HC_TYPE"))
            currentHelp.setHC_TYPE(getText());
        if(tagName.equals("HC_QUESTION"))
            currentHelp.setHC_QUESTION(getText());
        // This test uses endsWith, so any tag whose name ends in HC_ANSWER, such as a prefixed
        // Foo.HC_ANSWER, also sets the answer.
        if(tagName.endsWith("HC_ANSWER"))
            currentHelp.setHC_ANSWER(getText());
    }

    public void onEndTag()
    {
        if(tagName.equals("HelpCenterModel.HelpCenter"))
        {
            helpList.add(currentHelp);
            currentHelp = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<HelpBean> getHelpList()
    {
        return helpList;
    }

    private ArrayList<HelpBean> helpList;
    private HelpBean currentHelp;
    final HelpParser owner;

    HelpParser$HelpCenter(HelpParser helpparser)
    {
        super();
        owner = helpparser;
        helpList = new ArrayList<HelpBean>();
        currentHelp = null;
    }
}
