package com.lorlezo.android.activity;

import android.widget.ListView;

import com.a.a.a.d;
import com.lorlezo.android.adapter.MySelfPriceListAdapter;
import com.lorlezo.android.beans.MyselfPriceListBean;
import com.lorlezo.android.parsers.MyselfPriceListParser;
import com.lorlezo.android.request.MyselfPriceListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MySelfPriceListActivity extends PodinnActivity
{

    public MySelfPriceListActivity()
    {
        // Created up front so onDataResult can append to it without a null check.
        items = new ArrayList<>();
    }

    private void requestData()
    {
        com.lorlezo.android.webservice.WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        // The dialog is dismissed in onDataResult for every result type, including ones this
        // screen ignores.
        showLoadingDialog();
        webserviceutil.setRequest(new MyselfPriceListRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    /**
     * Needs headView and listView already bound; the subclass calls this only after binding them.
     * Data is requested before the adapter is attached, so the list starts empty.
     */
    void initViews()
    {
        headView.setTitle("\u6211\u7684\u7279\u6743\u5238");
        headView.showRule();
        requestData();
        listView.setAdapter(adapter);
    }

    public void onDataResult(Object obj)
    {
        super.onDataResult(obj);
        dismissLoadingDialog();
        // Results of any other type only close the dialog and leave the views unchanged.
        if(obj instanceof MyselfPriceListParser)
        {
            MyselfPriceListParser myselfpricelistparser = (MyselfPriceListParser)obj;
            if(myselfpricelistparser.getMyselfpriceList().size() > 0)
            {
                // listView and noDataView always receive opposite flags, in both branches.
                d.a(listView, false);
                d.a(noDataView, true);
                ArrayList<MyselfPriceListBean> arraylist = myselfpricelistparser.getMyselfpriceList();
                // Appends rather than replaces, so a second result adds its rows after the ones
                // already shown.
                items.addAll(arraylist);
                adapter.setItems(items);
            } else
            {
                d.a(noDataView, false);
                noDataView.setNoDataText("\u60a8\u6ca1\u6709\u7279\u6743\u5238\u54e6~!");
                noDataView.setNoDataImage(cn.melsator.android.R.drawable.icon_embarrassed);
                d.a(listView, true);
            }
        }
    }

    void openBeanLink(MyselfPriceListBean myselfpricelistbean)
    {
        PodHotelHttpShowActivity_.createIntentBuilder(this).url(myselfpricelistbean.getHSPU_LINK()).title("\u4f7f\u7528\u89c4\u5219").a();
    }

    void openRules()
    {
        PodHotelHttpShowActivity_.createIntentBuilder(this).url("http://www.hotels.example/activity/c/tq.html").title("\u4f7f\u7528\u89c4\u5219").a();
    }

    MySelfPriceListAdapter adapter;
    HeadView headView;
    ListView listView;
    NoDataView noDataView;
    private ArrayList<MyselfPriceListBean> items;
}
