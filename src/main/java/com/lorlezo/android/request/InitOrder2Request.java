/*
 * Issues the "InitOrder2" call with a parameter map the caller supplies through setMap, and parses
 * the reply with InitOrder2Parser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.InitOrder2Parser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class InitOrder2Request
  implements Request
{
  private PodinnActivity activity;
  /**
   * Stays null until setMap is called, so getParams returns null before then.
   */
  private HashMap<String, String> params;

  public InitOrder2Request(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  public HashMap<String, String> getParams() {
    return this.params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "InitOrder2";
  }

  public Parser getParser() {
    return new InitOrder2Parser();
  }

  /**
   * Stores the caller's map itself, so later edits to that map change what getParams returns.
   */
  public void setMap(HashMap<String, String> params)
  {
    this.params = params;
  }
}
