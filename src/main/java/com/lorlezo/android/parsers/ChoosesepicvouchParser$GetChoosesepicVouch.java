/*
 * Turns XML into SelectListItem objects, one per SelfPriceList element, each flagged with
 * setSpec(true) and filled from its Value, Text and EndInfo child tags; the closing SelfPriceList
 * tag appends the item to selectListItems. ChoosesepicvouchParser builds one instance per parse
 * and reads the list afterwards.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.SelectListItem;

import java.util.ArrayList;

class ChoosesepicvouchParser$GetChoosesepicVouch extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // Child tags write into the most recently opened item, so they depend on a SelfPriceList
        // tag having come first.
        if(tagName.equals("SelfPriceList"))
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
        if(tagName.equals("SelfPriceList"))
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
    SelectListItem currentSelectListItem;

    ChoosesepicvouchParser$GetChoosesepicVouch()
    {
        selectListItems = new ArrayList<SelectListItem>();
        currentSelectListItem = null;
    }
}
