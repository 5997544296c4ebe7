/*
 * Turns XML into GetCodeTableBean entries: each CodeTable element opens a bean, its CODE_VALUE and
 * CODE_NAME tags fill it, and the closing tag appends it to the list and clears the reference.
 * GetCodeTableParser creates one handler per parse and reads the list through getGetCodeTableBean.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.GetCodeTableBean;

import java.util.ArrayList;

class GetCodeTableParser$GetCodeTable extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // Only the first exact match in the chain runs; any other tag is ignored.
        if(tagName.equals("CodeTable"))
            getCodeTableBean = new GetCodeTableBean();
        else
        if(tagName.equals("CODE_VALUE"))
            getCodeTableBean.setCODE_VALUE(getText());
        else
        if(tagName.equals("CODE_NAME"))
            getCodeTableBean.setCODE_NAME(getText());
    }

    public void onEndTag()
    {
        if(tagName.equals("CodeTable"))
        {
            getCodeTableList.add(getCodeTableBean);
            getCodeTableBean = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<GetCodeTableBean> getGetCodeTableBean()
    {
        return getCodeTableList;
    }

    private ArrayList<GetCodeTableBean> getCodeTableList;
    private GetCodeTableBean getCodeTableBean;
    final GetCodeTableParser owner;

    GetCodeTableParser$GetCodeTable(GetCodeTableParser getcodetableparser)
    {
        super();
        owner = getcodetableparser;
        getCodeTableList = new ArrayList<GetCodeTableBean>();
        getCodeTableBean = null;
    }
}
