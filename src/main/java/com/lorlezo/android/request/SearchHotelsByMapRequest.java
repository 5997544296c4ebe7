/*
 * Describes a paged hotel search sent as SearchHotelMobileNew3 and parsed by
 * SearchHotelsByMapParser. The full constructor takes the search criteria and the calling
 * fragment. The short constructor sets only fun and leaves the rest at their defaults. getParams
 * builds a new map from the fields each time, so a caller can change the page, name, dates or
 * plorder with the setters and call it again to fetch the next result.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SearchHotelsByMapRequest implements Request {
	private PodinnActivity activity;
	private BaseFragment fragment;
	private String city = "0";
	private String map = "";
	private String area = "0";
	private String areaType = "0";
	private String dataType = "xml";
	private String fun;
	private String priceCode = "240_VIP9";
	private String start;
	private String end;
	private String pageIndex = "1";
	private String pageSize = "15";
	private String hotelName = "";
	private String plorder="0";
	private String porder = "0";
	private String linkTag = "31";
	private boolean brandFlag;

	public SearchHotelsByMapRequest(PodinnActivity activity,BaseFragment fragment, String hotelName, String city,
			String map, String area, String areaType, String start, String end, String fun,String porder,String plorder,boolean brandFlag) {
		super();
		this.activity = activity;
		this.fragment = fragment;
		this.city = city;
		this.map = map;
		this.area = area;
		this.areaType = areaType;
		this.start = start;
		this.end = end;
		this.fun = fun;
		this.porder = porder;
		this.plorder  = plorder; 
		this.hotelName = hotelName;
		this.brandFlag = brandFlag;
	}
	
	/**
	 * With this constructor start, end and fragment stay null and hotelName stays empty. brandFlag
	 * stays false, so brand is sent as "1".
	 */
	public SearchHotelsByMapRequest(PodinnActivity activity, String fun) {
		super();
		this.activity = activity;
		this.fun = fun;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		params.put("map", map);
		params.put("area", area);
		params.put("areaType", areaType);
		params.put("dataType", dataType);
		params.put("fun", fun);
		params.put("priceCode", priceCode);
		params.put("start", start);
		params.put("end", end);
		// pageSize stays 15 rows and pageIndex stays 1 until the setters change them.
		params.put("pageSize", pageSize);
		params.put("hotelName", hotelName);
		params.put("pageIndex", pageIndex);
		params.put("porder", porder);
		params.put("plorder", plorder);
		params.put("linkTag", linkTag);
		// A true brandFlag sends an empty brand and a false one sends "1". For example, the full
		// constructor called with brandFlag false yields brand=1.
		if (brandFlag) {
			params.put("brand", "");
		} else {
			params.put("brand", "1");
		}
		return params;
	}

	@Override
	public String getMethodName() {
		return "SearchHotelMobileNew3"; //搜索酒店 ３版本
	}

	@Override
	public Parser getParser() {
		return new SearchHotelsByMapParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return fragment;
	}

	/**
	 * The setters change only the stored fields, and each change takes effect on the next
	 * getParams call.
	 */
	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	public void setPageSize(String pageSize){
		this.pageSize = pageSize;
	}

	public void setHotelName(String hotelName){
		this.hotelName = hotelName;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setPlorder(String plorder) {
		this.plorder = plorder;
	}

}
