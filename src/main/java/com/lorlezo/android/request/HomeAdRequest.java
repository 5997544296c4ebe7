/*
 * Fetches ads through the "GetMobileAd" call, parsed by BannerParser. The two constructors differ
 * only in whether a fragment is kept, and the one-argument form leaves it null. The parameters are
 * the same fixed pair either way.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.BannerParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class HomeAdRequest
  implements Request
{
  private PodinnActivity activity;
  private BaseFragment fragment;

  public HomeAdRequest(PodinnActivity activity, BaseFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  /**
   * Leaves fragment null, so getFragment returns null for requests built this way.
   */
  public HomeAdRequest(PodinnActivity activity) {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return this.fragment;
  }

  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    // Sends a fixed adType and dataType "json"; both are identical for every instance.
    params.put("adType", "42");
    params.put("dataType", "json");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetMobileAd";
  }

  public Parser getParser() {
    return new BannerParser();
  }
}
