/*
 * Wraps one payment order for the "GetAliPayOrder2" call, with GetAliPayOrderParser reading the
 * reply. The four order values given to the constructor are written into a single XML string.
 * getParams sends that string under the key "xml", together with a fixed type of "ORDER".
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.GetAliPayOrderParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class GetAliPayOrderRequest
  implements Request
{
  private PodinnActivity activity;
  private String outTradeNo = null;
  private String subject = null;
  private String body = null;
  private String totalFee = null;

  /**
   * The values are stored as given; nothing here checks or formats them.
   */
  public GetAliPayOrderRequest(PodinnActivity activity, String outTradeNo, String subject, String body, String totalFee) { this.activity = activity;
    this.outTradeNo = outTradeNo;
    this.subject = subject;
    this.body = body;
    this.totalFee = totalFee; }

  public BaseFragment getFragment() {
    return null;
  }

  public HashMap<String, String> getParams() {
    String outTradeNo = this.outTradeNo;
    String subject = this.subject;
    String body = this.body;
    String totalFee = this.totalFee;

    HashMap params = new HashMap();
    params.put("type", "ORDER");
    // The values are concatenated directly between the tags, so a null field appears as the text
    // "null". For example, outTradeNo "A1" and totalFee "0.01" give
    // <out_trade_no>A1</out_trade_no> and <total_fee>0.01</total_fee> inside <orders><order>.
    params.put("xml", "<orders><order><out_trade_no>" + outTradeNo + "</out_trade_no><subject>" + subject + "</subject><body>" + body + "</body><total_fee>" + totalFee + "</total_fee></order></orders>");
    return params;
  }

  public PodinnActivity getActivity() {
    return this.activity;
  }

  public String getMethodName() {
    return "GetAliPayOrder2";
  }

  public Parser getParser() {
    return new GetAliPayOrderParser();
  }
}
