/*
 * Issues the "LoadHotelCommentList" call with no parameters and reads the reply with
 * LoadHotelCommentListParser. Only the activity is kept.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadHotelCommentListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoadHotelCommentListRequest
  implements Request
{
  private PodinnActivity activity;

  public LoadHotelCommentListRequest(PodinnActivity activity)
  {
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Returns null, whereas EvalationInformationRequest sends paging and hotel values for its own
   * comment-list call.
   */
  public HashMap<String, String> getParams() {
    return null;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "LoadHotelCommentList";
  }

  public Parser getParser() {
    return new LoadHotelCommentListParser();
  }
}
