/*
 * Issues the "GetOrderEntry" call without parameters and parses the reply with an OrderEntryParser
 * constructed with the argument 0. Only the activity is stored.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.OrderEntryParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetOrderEntryRequest
  implements Request
{
  private PodinnActivity activity;

  public GetOrderEntryRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns null, not an empty map.
   */
  public HashMap<String, String> getParams() {
    return null;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetOrderEntry";
  }

  /**
   * Builds a new parser on each call, always passing 0 to its constructor.
   */
  public Parser getParser() {
    return new OrderEntryParser(0);
  }
}
