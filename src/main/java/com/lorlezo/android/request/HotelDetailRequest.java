/*
 * Loads one hotel's details through the "LoadHotelDetail2" call and parses the reply with
 * HotelDetailParser. It sends the hotel number given to the constructor and keeps no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.HotelDetailParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class HotelDetailRequest
  implements Request
{
  private PodinnActivity activity;
  private String hotelNo;

  public HotelDetailRequest(PodinnActivity activity, String hotelNo)
  {
    this.activity = activity;
    this.hotelNo = hotelNo;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * The only key is "hotelNo", held in a new map on each call.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("hotelNo", this.hotelNo);
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "LoadHotelDetail2";
  }

  public Parser getParser() {
    return new HotelDetailParser();
  }
}
