/*
 * Pages through results of the "GetHotelCommentList" call, read by EvalationInformationParser. The
 * constructor chosen sets the mode: one sets isMy and leaves hotelId and fragment null, the other
 * sets hotelId and a fragment and leaves isMy null. The page size starts at 15 and can be changed
 * with setPageSize before getParams is read.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.EvalationInformationParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class EvalationInformationRequest
  implements Request
{
  private String hotelId;
  private String pageIndex;
  private PodinnActivity activity;
  private BaseFragment fragment;
  private String pageSize = "15";
  private String isMy;

  /**
   * Leaves hotelId and fragment null, so getParams sends a null "HotelID" and getFragment returns
   * null.
   */
  public EvalationInformationRequest(PodinnActivity activity, String pageIndex, String isMy)
  {
    this.activity = activity;
    this.pageIndex = pageIndex;
    this.isMy = isMy;
  }

  /**
   * Leaves isMy null, so getParams sends a null "isMy".
   */
  public EvalationInformationRequest(PodinnActivity activity, String pageIndex, String hotelId, BaseFragment fragment) {
    this.activity = activity;
    this.pageIndex = pageIndex;
    this.hotelId = hotelId;
    this.fragment = fragment;
  }

  public String getPageSize() {
    return this.pageSize;
  }

  public void setPageSize(String pageSize) {
    this.pageSize = pageSize;
  }

  public BaseFragment getFragment() {
    return this.fragment;
  }

  /**
   * All four keys are always put, and the value the constructor skipped is null. For example,
   * (activity, "2", "1") yields pageIndex 2, pageSize 15, HotelID null and isMy 1.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("pageIndex", this.pageIndex);
    params.put("pageSize", this.pageSize);
    params.put("HotelID", this.hotelId);
    params.put("isMy", this.isMy);
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetHotelCommentList";
  }

  public Parser getParser() {
    return new EvalationInformationParser();
  }
}
