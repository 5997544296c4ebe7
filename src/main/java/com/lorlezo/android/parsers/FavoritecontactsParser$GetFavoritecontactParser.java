/*
 * Reads common-user XML into FavoretecontactsBean objects, one per HotelBookModel.CommonUser
 * element, with MCU_USERNAME, MCU_MOBILE, MCU_ID and MCU_EMAIL copied in; closing the element
 * appends the bean and clears the reference. The Count tag goes to the static
 * FavoritecontactsParser.count rather than to an instance.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.FavoretecontactsBean;

import java.util.ArrayList;

class FavoritecontactsParser$GetFavoritecontactParser extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // Each test is a separate if rather than an else-if, but since the tag names all differ,
        // at most one branch runs per tag.
        if(tagName.equals("Count"))
            FavoritecontactsParser.count = getText();
        if(tagName.equals("HotelBookModel.CommonUser"))
            currentfavoretecontactsBean = new FavoretecontactsBean();
        if(tagName.equals("MCU_USERNAME"))
            currentfavoretecontactsBean.setMCU_USERNAME(getText());
        if(tagName.equals("MCU_MOBILE"))
            currentfavoretecontactsBean.setMCU_MOBILE(getText());
        if(tagName.equals("MCU_ID"))
            currentfavoretecontactsBean.setMCU_ID(getText());
        if(tagName.equals("MCU_EMAIL"))
            currentfavoretecontactsBean.setMCU_EMAIL(getText());
    }

    public void onEndTag()
    {
        if(tagName.equals("HotelBookModel.CommonUser"))
        {
            favoriteContacts.add(currentfavoretecontactsBean);
            currentfavoretecontactsBean = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<FavoretecontactsBean> getFavoriteContactSavelist()
    {
        return favoriteContacts;
    }

    ArrayList<FavoretecontactsBean> favoriteContacts;
    FavoretecontactsBean currentfavoretecontactsBean;

    FavoritecontactsParser$GetFavoritecontactParser()
    {
        favoriteContacts = new ArrayList<FavoretecontactsBean>();
        currentfavoretecontactsBean = null;
    }
}
