/*
 * Copies the CityID, CityName, SName, RegionID and RegionName tag texts straight into fields of
 * the owning GetCityByMapParser, building no objects and keeping no list.
 */
package com.lorlezo.android.parsers;

class GetCityByMapParser$GetCitiesParser extends XmlParser
{

    public void onStartDocument()
    {
    }

    public void onStartTag()
    {
        // If a tag repeats, its last occurrence wins, because each branch simply overwrites the
        // owner's field.
        if(tagName.equals("CityID"))
            owner.cityId = getText();
        if(tagName.equals("CityName"))
            owner.cityName = getText();
        if(tagName.equals("SName"))
            owner.sName = getText();
        if(tagName.equals("RegionID"))
            owner.regionId = getText();
        if(tagName.equals("RegionName"))
            owner.regionName = getText();
    }

    public void onEndTag()
    {
    }

    public void onEndDocument()
    {
    }

    final GetCityByMapParser owner;

    GetCityByMapParser$GetCitiesParser(GetCityByMapParser parser)
    {
        super();
        owner = parser;
    }
}
