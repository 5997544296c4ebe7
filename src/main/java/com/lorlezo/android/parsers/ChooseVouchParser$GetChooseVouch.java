/*
 * Turns voucher XML into SelectListItem objects for ChooseVouchParser, which makes one instance
 * per parse call and reads the list afterwards. Value, Text and EndInfo tags copy their text into
 * whichever item is currently open, so they belong inside a VoucherList element.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.SelectListItem;

import java.util.ArrayList;

/**
 * Builds one special item per opening VoucherList tag and appends the current item each time a
 * VoucherList tag closes.
 */
class ChooseVouchParser$GetChooseVouch extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // Matching is exact and case-sensitive, and the else-if chain applies at most one setter
        // per tag; any other tag is ignored.
        if(tagName.equals("VoucherList"))
        {
            currentSelectListItem = new SelectListItem();
            currentSelectListItem.setSpec(true);
        } else
        if(tagName.equals("Value"))
            currentSelectListItem.setValue(getText());
        else
        if(tagName.equals("Text"))
            currentSelectListItem.setText(getText());
        else
        if(tagName.equals("EndInfo"))
            currentSelectListItem.setEndInfo(getText());
    }

    public void onEndTag()
    {
        if(tagName.equals("VoucherList"))
            selectListItems.add(currentSelectListItem);
    }

    public void onEndDocument()
    {
    }

    public ArrayList<SelectListItem> getSelectListItem()
    {
        return selectListItems;
    }

    ArrayList<SelectListItem> selectListItems;
    /**
     * Still points at the last stored item after its closing tag, because onEndTag does not reset
     * it.
     */
    SelectListItem currentSelectListItem;

    ChooseVouchParser$GetChooseVouch()
    {
        selectListItems = new ArrayList<SelectListItem>();
        currentSelectListItem = null;
    }
}
