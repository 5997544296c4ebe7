/*
 * Builds two lists from one XML reply, AreaBean entries and RegionBean entries. GetAreasParser
 * opens a bean on each element start, sends child tags to whichever bean is open, and moves the
 * bean into its list when the element ends. parse copies both lists out only after the full
 * document is read, so the getters are null before that and keep earlier results if parsing
 * throws.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.AreaBean;
import com.lorlezo.android.beans.RegionBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the GetRegion reply: the business areas (HotelModel.Area) and the districts
 * (HotelModel.Region) of a city.
 */
public class AreaParser extends Parser {

	private ArrayList<AreaBean> areas;
	private ArrayList<RegionBean> regions;

	static class GetAreasParser extends XmlParser {

		ArrayList<AreaBean> areas = new ArrayList<AreaBean>();
		ArrayList<RegionBean> regions = new ArrayList<RegionBean>();
		AreaBean currentArea = null;
		RegionBean currentRegion = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		@Override
		public void onStartTag() {
			if (tagName.equals("HotelModel.Area")) {
				currentArea = new AreaBean();
			} else if (tagName.equals("HotelModel.Region")) {
				currentRegion = new RegionBean();
			} else if (currentArea != null) {
				if (tagName.equals("AreaID")) {
					currentArea.setAreaID(getText());
				} else if (tagName.equals("Text")) {
					currentArea.setText(getText());
				} else if (tagName.equals("B")) {
					currentArea.setB(getText());
				}
			} else if (currentRegion != null) {
				if (tagName.equals("RegionID")) {
					currentRegion.setRegionID(getText());
				} else if (tagName.equals("Text")) {
					currentRegion.setText(getText());
				} else if (tagName.equals("B")) {
					currentRegion.setB(getText());
				}
			}
		}

		@Override
		public void onEndTag() {
			// Each end tag appends its bean and clears the current one, so later Text or B tags
			// are not written into a closed bean.
			if (tagName.equals("HotelModel.Area")) {
				areas.add(currentArea);
				currentArea = null;
			} else if (tagName.equals("HotelModel.Region")) {
				regions.add(currentRegion);
				currentRegion = null;
			}
		}
	}

	@Override
	public Object parse(String content) throws IOException, XmlPullParserException {
		GetAreasParser parser = new GetAreasParser();
		parser.setInput(content);
		parser.parse();
		// Both lists come from the same pass, so one reply fills areas and regions together;
		// either list is empty, not null, when its element never appears.
		areas = parser.areas;
		regions = parser.regions;
		return this;
	}

	public ArrayList<AreaBean> getAreas() {
		return areas;
	}

	public ArrayList<RegionBean> getRegions() {
		return regions;
	}
}
