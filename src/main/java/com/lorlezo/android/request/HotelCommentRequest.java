/*
 * Submits a hotel comment through the "HotelComment2" call and reads the reply with
 * HotelCommentParser. Every value sent is taken from the CommentHotelBean given at construction.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.CommentHotelBean;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.HotelCommentParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class HotelCommentRequest
  implements Request
{
  private PodinnActivity activity;
  /**
   * The bean is read only inside getParams, so changes made to it after construction are sent if
   * they happen before getParams runs.
   */
  private CommentHotelBean comment;

  public HotelCommentRequest(PodinnActivity activity, CommentHotelBean comment)
  {
    this.activity = activity;
    this.comment = comment;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Copies nine values from the bean into a new map; a null comment makes the first getter call
   * throw NullPointerException. The bean's getGood value goes under "pl", and "hotelLike" is
   * always an empty string.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("orderID", this.comment.getOrderID());
    params.put("HotelID", this.comment.getHotelID());
    params.put("J_Star1", this.comment.getJ_Star1());
    params.put("J_Star2", this.comment.getJ_Star2());
    params.put("J_Star3", this.comment.getJ_Star3());
    params.put("J_Star4", this.comment.getJ_Star4());
    params.put("content", this.comment.getContent());
    params.put("InDest", this.comment.getInDest());
    params.put("pl", this.comment.getGood());
    params.put("hotelLike", "");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "HotelComment2";
  }

  public Parser getParser() {
    return new HotelCommentParser();
  }
}
