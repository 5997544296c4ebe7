/*
 * Describes a call to the web-service method "GetCitys" that takes no arguments. The reply is read
 * with a new CitiesParser, and the request carries only the calling activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.CitiesParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class CitiesRequest
  implements Request
{
  private PodinnActivity activity;

  public CitiesRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Always null: this request stores an activity but never a fragment.
   */
  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns null rather than an empty map, as GetLoginMemIDRequest and GetOrderEntryRequest also
   * do.
   */
  public HashMap<String, String> getParams() {
    return null;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetCitys";
  }

  public Parser getParser() {
    return new CitiesParser();
  }
}
