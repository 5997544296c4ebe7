/*
 * Issues the "GetHelps" call with an empty parameter map and parses the reply with HelpParser. The
 * request holds only the activity and never a fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.HelpParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class HelpRequest
  implements Request
{
  private PodinnActivity activity;

  public HelpRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns a new empty map on each call, never null.
   */
  public HashMap<String, String> getParams() {
    return new HashMap();
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetHelps";
  }

  public Parser getParser() {
    return new HelpParser();
  }
}
