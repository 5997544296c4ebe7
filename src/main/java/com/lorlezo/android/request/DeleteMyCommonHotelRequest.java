/*
 * Builds the "DeleteMyCommonHotel" call for one hotel id given at construction, with
 * DeleteMyCommonHotelParser handling the reply. It keeps an activity but never a fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.DeleteMyCommonHotelParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class DeleteMyCommonHotelRequest
  implements Request
{
  private String hotelId;
  private PodinnActivity activity;

  /**
   * Takes the hotel id before the activity, the reverse of DeleteFavoritecontactRequest's order.
   */
  public DeleteMyCommonHotelRequest(String hotelId, PodinnActivity activity)
  {
    this.hotelId = hotelId;
    this.activity = activity;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * The id goes under the key "HotelID", with the same capitalisation used by
   * EvalationInformationRequest; a new map is made on every call.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("HotelID", this.hotelId);
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "DeleteMyCommonHotel";
  }

  public Parser getParser() {
    return new DeleteMyCommonHotelParser();
  }
}
