/*
 * Shows the help entries in a list. initView sets the title, attaches the adapter and requests the
 * entries through the shared WebServiceUtil. onDataResult hides the loading dialog and, for a
 * HelpParser result, gives the parsed list to the adapter. The views and adapter are set by
 * HelpListActivity_ before initView runs.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.HelpListAdapter;
import com.lorlezo.android.beans.HelpBean;
import com.lorlezo.android.parsers.HelpParser;
import com.lorlezo.android.request.HelpRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class HelpListActivity extends PodinnActivity {

    ListView helpListView;

    HelpListAdapter adapter;

    HeadView headView;

    private ArrayList<HelpBean> helpBeans = new ArrayList<HelpBean>();

    void initView() {
        headView.setTitle("使用帮助");
        // The adapter is attached before loading starts, so it is already in place when
        // onDataResult passes it the items.
        helpListView.setAdapter(adapter);

        loadHelpList();
    }

    private void loadHelpList() {
        showLoadingDialog();
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new HelpRequest(this));
        webServiceUtil.execute(new Void[]{null});
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        dismissLoadingDialog();
        // Only HelpParser results fill the list; the loading dialog above is dismissed for any
        // result.
        if (result instanceof HelpParser) {
            HelpParser parser = (HelpParser) result;
            adapter.setItems(parser.getHelpList());
        }
    }

}
