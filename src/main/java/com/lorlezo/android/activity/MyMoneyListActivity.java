/*
 * Shows the user's balance records and total: setup titles the header, attaches the adapter and
 * starts a request, and onDataResult writes the remaining total and either fills the list or shows
 * the empty-state view. The views and adapter are assigned by MyMoneyListActivity_ before setup is
 * called.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyMoneyListAdapter;
import com.lorlezo.android.beans.MyBalanceBean;
import com.lorlezo.android.parsers.MyBalanceListParser;
import com.lorlezo.android.request.MyBalanceListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MyMoneyListActivity extends PodinnActivity {

    private ArrayList<MyBalanceBean> balances = new ArrayList<MyBalanceBean>();

    ListView balanceList;

    TextView totalMoney;
    
    NoDataView noDataView;

    MyMoneyListAdapter adapter;

    HeadView headView;

    void setup() {
        headView.setTitle("我的余额");
        balanceList.setAdapter(adapter);
        loadBalances();
    }

    private void loadBalances() {
        showLoadingDialog();
        WebServiceUtil service = WebServiceUtil.getInstance();
        service.setRequest(new MyBalanceListRequest(this));
        service.execute((Void) null);
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        dismissLoadingDialog();
        if (result instanceof MyBalanceListParser) {
            MyBalanceListParser prarser = (MyBalanceListParser) result;
            // Replaces the list with the parser's list instead of appending as the message screen
            // does; the adapter receives that same list.
            balances = prarser.getBalances();
            // The total is set before the empty check, so it is shown even when there are no
            // records.
            totalMoney.setText(prarser.getRemainMoney());
            if(!balances.isEmpty()){
                ViewUtils.setGone(balanceList, false);
                ViewUtils.setGone(noDataView, true);
                adapter.setData(balances);
            } else {
                ViewUtils.setGone(balanceList, true);
                ViewUtils.setGone(noDataView, false);
                noDataView.setNoDataText("对不起，您没有余额纪录哦～！");
            }
        }
    }

}
