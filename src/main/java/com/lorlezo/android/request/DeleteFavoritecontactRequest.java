/*
 * Builds the "MyCommonUserDelete" call for one contact id, supplied at construction, and reads the
 * reply with PublicStringParser. No fragment is attached, so getFragment always returns null.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class DeleteFavoritecontactRequest
  implements Request
{
  private String contactId;
  private PodinnActivity activity;

  /**
   * The activity comes first and then the id, the reverse of DeleteMyCommonHotelRequest's argument
   * order.
   */
  public DeleteFavoritecontactRequest(PodinnActivity activity, String contactId)
  {
    this.activity = activity;
    this.contactId = contactId;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * A fresh map is built on each call, holding only "id" set to the stored contactId, which is
   * null if the caller passed null.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("id", this.contactId);
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "MyCommonUserDelete";
  }

  public Parser getParser() {
    return new PublicStringParser();
  }
}
