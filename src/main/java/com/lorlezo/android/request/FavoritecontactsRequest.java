/*
 * Requests one page of the "MyCommonUserList" call, parsed by FavoritecontactsParser. The page
 * index is fixed at construction. The page size defaults to 10 and can be reset through
 * setPageSize any time before getParams is read.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.FavoritecontactsParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class FavoritecontactsRequest
  implements Request
{
  /**
   * Kept as a string, like every other value placed in the parameter map.
   */
  private String pageSize = "10";
  private String pageIndex;
  private PodinnActivity activity;

  public FavoritecontactsRequest(PodinnActivity activity, String pageIndex)
  {
    this.activity = activity;
    this.pageIndex = pageIndex;
  }

  public String getPageSize() {
    return this.pageSize;
  }

  public void setPageSize(String pageSize) {
    this.pageSize = pageSize;
  }

  public BaseFragment getFragment() {
    return null;
  }

  /**
   * Besides the paging values, always sends dataType "xml". For example, new
   * FavoritecontactsRequest(a, "3") sends pageIndex 3, pageSize 10 and dataType xml.
   */
  public HashMap<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("pageIndex", this.pageIndex);
    params.put("pageSize", this.pageSize);
    params.put("dataType", "xml");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "MyCommonUserList";
  }

  public Parser getParser() {
    return new FavoritecontactsParser();
  }
}
