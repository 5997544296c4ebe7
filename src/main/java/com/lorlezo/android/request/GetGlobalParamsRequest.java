/*
 * Issues the "GetGlobalParams" call with no arguments and reads the reply with
 * GetGlobalParamsParser. The activity is the only state it holds.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetGlobalParamsParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetGlobalParamsRequest
  implements Request
{
  private PodinnActivity activity;

  public GetGlobalParamsRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns a new empty map each time, not null as CitiesRequest does.
   */
  public HashMap<String, String> getParams() {
    return new HashMap();
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetGlobalParams";
  }

  public Parser getParser() {
    return new GetGlobalParamsParser();
  }
}
