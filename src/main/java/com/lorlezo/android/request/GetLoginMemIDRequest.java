/*
 * Issues the "GetLoginMemID" call with no parameters, reads the reply through GetLoginMemIDParser,
 * and holds only the activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetLoginMemIDParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetLoginMemIDRequest
  implements Request
{
  private PodinnActivity activity;

  public GetLoginMemIDRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns null instead of an empty map, as CitiesRequest and GetOrderEntryRequest also do.
   */
  public HashMap<String, String> getParams() {
    return null;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetLoginMemID";
  }

  public Parser getParser() {
    return new GetLoginMemIDParser();
  }
}
