/*
 * Shows one message. initView sets the title and puts fallbackText in the summary, then requests
 * the detail for messageId. A String reply is rendered as HTML into contentText unless it starts
 * with "ex" in any case, in which case fallbackText is used.
 */
package com.lorlezo.android.activity;

import android.text.Html;
import android.widget.TextView;

import com.lorlezo.android.request.MyMessageDetailRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

public class MyMessageDetailActivity extends PodinnActivity {
    TextView contentText;

    TextView summaryText;

    HeadView headView;

    /**
     * Sent as the id in MyMessageDetailRequest.
     */
    String messageId;

    /**
     * Shown in summaryText and used as the content when the reply reports an error.
     */
    String fallbackText;

    void initView() {
        headView.setTitle("消息详情");
        summaryText.setText(fallbackText);
        loadDetail();
    }

    private void loadDetail() {
        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webUtil.setRequest(new MyMessageDetailRequest(this, messageId));
        webUtil.execute((Void) null);

    }

    @Override
    public void onDataResult(Object result) {
        // The dialog is dismissed for any result; only String replies change the view.
        dismissLoadingDialog();

        if (result instanceof String) {
            // a reply starting with "ex" falls back to the text passed in
            if (((String) result).toLowerCase().startsWith("ex")) {
                contentText.setText(fallbackText);
            } else {
                // Html.fromHtml turns markup into styled text, so "<b>Hi</b>" shows a bold "Hi".
                contentText.setText(Html.fromHtml((String) result));
            }
        }
    }
}
