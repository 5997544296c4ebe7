/*
 * Builds City objects from XML: each HotelModel.City element opens a new City, its CityID,
 * CityName, PinYin, SName and B child tags are copied into it, and the closing tag appends it to
 * cities and clears currentCity. CitiesParser runs one instance per response and takes the list.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.City;

import java.util.ArrayList;

class CitiesParser$GetCitiesParser extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // SName is stored through setPrinceName; the else-if chain applies at most one setter per
        // tag.
        if(tagName.equals("HotelModel.City"))
            currentCity = new City();
        else
        if(tagName.equals("CityID"))
            currentCity.setCityId(getText());
        else
        if(tagName.equals("CityName"))
            currentCity.setCityName(getText());
        else
        if(tagName.equals("PinYin"))
        	currentCity.setPinyin(getText());
        else
        if(tagName.equals("SName"))
        	currentCity.setPrinceName(getText());
        else
        	if(tagName.equals("B"))
        	currentCity.setB(getText());
        	
    }

    public void onEndTag()
    {
        if(tagName.equals("HotelModel.City"))
        {
            cities.add(currentCity);
            currentCity = null;
        }
    }

    public void onEndDocument()
    {
    }

    public ArrayList<City> getCities()
    {
        return cities;
    }

    ArrayList<City> cities;
    City currentCity;

    CitiesParser$GetCitiesParser()
    {
        cities = new ArrayList<City>();
        currentCity = null;
    }
}
