/*
 * Asks the "GetCodeTable" call for one fixed code table, named in getParams, and hands the reply
 * to GetCodeTableParser. The caller supplies only the activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetCodeTableParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetCodeTableRequest
  implements Request
{
  private PodinnActivity activity;

  public GetCodeTableRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * The table name is a constant, so every instance sends identical parameters, though a new map
   * is still built on each call.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("CodeTableName", "CD_HOTEL_PEN_DEST");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetCodeTable";
  }

  public Parser getParser() {
    return new GetCodeTableParser();
  }
}
