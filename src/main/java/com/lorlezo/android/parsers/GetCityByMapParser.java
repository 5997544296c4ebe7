/*
 * Holds a single city and region read from XML: parse hands this object to a new handler, which
 * fills cityId, cityName, sName, regionId and regionName as matching tags appear, and the getters
 * expose them. Fields missing from the response keep their previous value, or null on a fresh
 * instance, since parse clears nothing.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GetCityByMapParser extends Parser
{

    public GetCityByMapParser()
    {
    }

    public Object parse(String content)
        throws IOException, XmlPullParserException
    {
        GetCityByMapParser$GetCitiesParser citiesParser = new GetCityByMapParser$GetCitiesParser(GetCityByMapParser.this);
        citiesParser.setInput(content);
        citiesParser.parse();
        return this;
    }

    public String getCityID()
    {
        return cityId;
    }

    public void setCityID(String cityID)
    {
        cityId = cityID;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getRegionID()
    {
        return regionId;
    }

    public void setRegionID(String regionID)
    {
        regionId = regionID;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public void setRegionName(String regionName)
    {
        this.regionName = regionName;
    }

    /**
     * Package-private so the handler in the same package can assign them directly.
     */
    String cityId;
    String cityName;
    String sName;
    String regionId;
    String regionName;

}
