/*
 * Searches hotels through the "SearchHotelMobileNew2" call and parses the results with
 * HotelListParser. Each field except fun and fragment starts with a default, and the chosen
 * constructor overrides some of them. Two constructors copy the city from the search parameters
 * PodinnDefault.loadSearchParams returns for the activity, one sets only fun, and the long form
 * sets most filters. Setters adjust dates, paging, name and one sort value before getParams copies
 * all fourteen fields into a new map.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.HotelListParser;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class HotelListRequest
  implements Request
{
  private PodinnActivity activity;
  private String cityId = "0";
  private String map = "";
  private String area = "0";
  private String areaType = "0";
  private String dataType = "xml";
  /**
   * The only parameter without a default: the first two constructors leave it null, and getParams
   * then sends "fun" as null.
   */
  private String fun;
  private String priceCode = "240_VIP9";
  /**
   * Both dates are read from PodinnDefault once, when the instance is created, and stay fixed
   * unless setStart or setEnd is called.
   */
  private String start = PodinnDefault.getInTime();
  private String end = PodinnDefault.getLeaveTime();
  private String pageIndex = "1";
  private String pageSize = "50";
  private String hotelName = "";
  private String plorder = "0";
  private String porder = "0";
  private BaseFragment fragment;

  public HotelListRequest(PodinnActivity activity)
  {
    this.activity = activity;
    // Replaces the "0" default with the stored "cityID" value. If that lookup yields null,
    // getParams sends a null city.
    this.cityId = ((String)PodinnDefault.loadSearchParams(activity).get("cityID"));
  }

  public HotelListRequest(PodinnActivity activity, BaseFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
    this.cityId = ((String)PodinnDefault.loadSearchParams(activity).get("cityID"));
  }

  /**
   * Keeps the default city "0" rather than loading the saved search city.
   */
  public HotelListRequest(PodinnActivity activity, String fun) {
    this.activity = activity;
    this.fun = fun;
  }

  /**
   * Leaves dataType, priceCode, pageIndex, pageSize and hotelName at their defaults, while porder
   * and plorder replace their "0" defaults.
   */
  public HotelListRequest(PodinnActivity activity, String cityId, String map, String area, String areaType, String start, String end, String fun, String porder, String plorder)
  {
    this.activity = activity;
    this.cityId = cityId;
    this.map = map;
    this.area = area;
    this.areaType = areaType;
    this.start = start;
    this.end = end;
    this.fun = fun;
    this.porder = porder;
    this.plorder = plorder;
  }

  public void setStart(String start) {
    this.start = start;
  }

  public void setEnd(String end) {
    this.end = end;
  }

  public BaseFragment getFragment() {
    return this.fragment;
  }

  /**
   * Reads each field at call time, so any setter must run before this for its value to be sent.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("city", this.cityId);
    params.put("map", this.map);
    params.put("area", this.area);
    params.put("areaType", this.areaType);
    params.put("dataType", this.dataType);
    params.put("fun", this.fun);
    params.put("priceCode", this.priceCode);
    params.put("start", this.start);
    params.put("end", this.end);
    params.put("pageSize", this.pageSize);
    params.put("hotelName", this.hotelName);
    params.put("pageIndex", this.pageIndex);
    params.put("porder", this.porder);
    params.put("plorder", this.plorder);
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "SearchHotelMobileNew2";
  }

  public Parser getParser() {
    return new HotelListParser();
  }

  public void setPageIndex(String pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setPageSize(String pageSize) {
    this.pageSize = pageSize;
  }

  public void setHotelName(String hotelName) {
    this.hotelName = hotelName;
  }

  public void setPlorder(String plorder) {
    this.plorder = plorder;
  }
}
