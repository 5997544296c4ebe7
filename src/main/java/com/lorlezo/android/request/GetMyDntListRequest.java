/*
 * Reads the first page of the "GetHotelCommentList" call, the same method
 * EvalationInformationRequest uses. It sends its own fixed arguments and parses the reply with
 * GetMyDntListParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetMyDntListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetMyDntListRequest
  implements Request
{
  private PodinnActivity activity;
  /**
   * Nothing reassigns this after initialisation, so the request always asks for page 1.
   */
  private String pageIndex = "1";

  public GetMyDntListRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * All values are constants: page 1, type 7, five per page and isMy 1. The key here is
   * "PageIndex" with a capital P, unlike the "pageIndex" key in EvalationInformationRequest.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("PageIndex", this.pageIndex);
    params.put("type", "7");
    params.put("pageSize", "5");
    params.put("isMy", "1");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetHotelCommentList";
  }

  public Parser getParser() {
    return new GetMyDntListParser();
  }
}
