/*
 * Issues the "GetImageCode" call, which takes no arguments, and parses the reply with
 * GetImageCodeParser. It keeps only the activity passed in and never a fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetImageCodeParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetImageCodeRequest
  implements Request
{
  private PodinnActivity activity;

  public GetImageCodeRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns an empty map on each call, whereas GetLoginMemIDRequest returns null.
   */
  public HashMap<String, String> getParams() {
    return new HashMap();
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetImageCode";
  }

  public Parser getParser() {
    return new GetImageCodeParser();
  }
}
