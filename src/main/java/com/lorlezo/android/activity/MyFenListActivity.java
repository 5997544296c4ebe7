/*
 * Shows the member's points records and remaining points. setup titles the header, attaches the
 * adapter and sends MyIntegralListRequest through the shared WebServiceUtil. onDataResult receives
 * the MyIntegralListParser, writes the total, and either fills the list or shows the no-data view.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyFenListAdapter;
import com.lorlezo.android.beans.MyIntegralBean;
import com.lorlezo.android.parsers.MyIntegralListParser;
import com.lorlezo.android.request.MyIntegralListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MyFenListActivity extends PodinnActivity {

    private ArrayList<MyIntegralBean> integrals = new ArrayList<MyIntegralBean>();

    ListView fenList;

    TextView totalFen;
    
    NoDataView noDataView;

    MyFenListAdapter adapter;

    HeadView headView;

    void setup() {
        headView.setTitle("我的积分");
        fenList.setAdapter(adapter);
        loadIntegrals();
    }

    private void loadIntegrals() {
        // The dialog opened here is closed in onDataResult, which dismisses it for every result
        // type, not only the points parser.
        showLoadingDialog();
        WebServiceUtil service = WebServiceUtil.getInstance();
        service.setRequest(new MyIntegralListRequest(this));
        service.execute((Void) null);
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        dismissLoadingDialog();
        if (result instanceof MyIntegralListParser) {
            MyIntegralListParser prarser = (MyIntegralListParser) result;
            // integrals is replaced by the parser's list rather than appended to, so each result
            // shows only its own records.
            integrals = prarser.getIntegrals();
            // The remaining points are set whether or not the list is empty.
            totalFen.setText(prarser.getRemainIntegral());
            // setGone(view, true) hides a view and false shows it, so exactly one of fenList and
            // noDataView is visible after each result.
            if(!integrals.isEmpty()){
                ViewUtils.setGone(fenList, false);
                ViewUtils.setGone(noDataView, true);
                adapter.setData(integrals);
            } else {
                ViewUtils.setGone(fenList, true);
                ViewUtils.setGone(noDataView, false);
                noDataView.setNoDataText("对不起，您没有积分纪录哦～！");
            }
        }
    }

}
