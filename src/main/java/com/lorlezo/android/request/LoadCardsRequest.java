/*
 * Issues the "LoadCardsWithFenAndMoney" call with dataType "json" and parses the reply with
 * CardsParser. The caller supplies only the activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadCardsRequest
  implements Request
{
  private PodinnActivity activity;

  public LoadCardsRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * The single entry is constant, so every instance sends identical parameters in a freshly built
   * map.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("dataType", "json");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "LoadCardsWithFenAndMoney";
  }

  public Parser getParser() {
    return new CardsParser();
  }
}
