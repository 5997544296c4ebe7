/*
 * Sends a single "map" value to the "GetCityByMap" call, parsed by GetCityByMapParser, and keeps
 * both an activity and a fragment. The parameter map is filled once in the constructor, and the
 * same instance is returned by every getParams call.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetCityByMapParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetCityByMapRequest
  implements Request
{
  private PodinnActivity activity;
  private BaseFragment fragment;
  /**
   * Created at field initialisation, so it already exists when the constructor puts the "map"
   * entry into it.
   */
  private HashMap<String, String> params = new HashMap();

  public GetCityByMapRequest(PodinnActivity activity, String map, BaseFragment fragment) {
    this.activity = activity;
    this.params.put("map", map);
    this.fragment = fragment;
  }

  public BaseFragment getFragment() {
    return this.fragment;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  /**
   * Returns the stored map itself, so entries a caller adds or changes remain for later reads.
   */
  public HashMap<String, String> getParams() {
    return this.params;
  }

  public String getMethodName() {
    return "GetCityByMap";
  }

  public Parser getParser() {
    return new GetCityByMapParser();
  }
}
