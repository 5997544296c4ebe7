/*
 * Lists the user's MyselfPriceListBean entries fetched from the web service. initViews sets the
 * header, starts a MyselfPriceListRequest and attaches the adapter; the reply reaches
 * onDataResult, which fills the list or shows the empty-state view. Row clicks and the rule view
 * open a page in PodHotelHttpShowActivity_.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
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
        items = new ArrayList<>();
    }

    private void requestData()
    {
        com.lorlezo.android.webservice.WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webserviceutil.setRequest(new MyselfPriceListRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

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
        // The dialog is dismissed before the type check, so a result of any type closes it, and
        // results that are not a MyselfPriceListParser change nothing else.
        dismissLoadingDialog();
        if(obj instanceof MyselfPriceListParser)
        {
            MyselfPriceListParser myselfpricelistparser = (MyselfPriceListParser)obj;
            // With 3 beans, the list is shown, the empty view is hidden and the adapter receives
            // them; with 0 beans, the list is hidden and the empty view shows its text and image.
            if(myselfpricelistparser.getMyselfpriceList().size() > 0)
            {
                ViewUtils.setGone(listView, false);
                ViewUtils.setGone(noDataView, true);
                ArrayList<MyselfPriceListBean> arraylist = myselfpricelistparser.getMyselfpriceList();
                // Beans are appended to items rather than swapped in, and the adapter is given the
                // whole accumulated list.
                items.addAll(arraylist);
                adapter.setItems(items);
            } else
            {
                ViewUtils.setGone(noDataView, false);
                noDataView.setNoDataText("\u60a8\u6ca1\u6709\u7279\u6743\u5238\u54e6~!");
                noDataView.setNoDataImage(cn.melsator.android.R.drawable.icon_embarrassed);
                ViewUtils.setGone(listView, true);
            }
        }
    }

    /**
     * Opens the bean's HSPU_LINK value in the web page screen, under the same title openRules
     * uses.
     */
    void openBeanLink(MyselfPriceListBean myselfpricelistbean)
    {
        PodHotelHttpShowActivity_.intent(this).link(myselfpricelistbean.getHSPU_LINK()).title("\u4f7f\u7528\u89c4\u5219").start();
    }

    void openRules()
    {
        PodHotelHttpShowActivity_.intent(this).link("http://www.hotels.example/activity/c/tq.html").title("\u4f7f\u7528\u89c4\u5219").start();
    }

    MySelfPriceListAdapter adapter;
    HeadView headView;
    ListView listView;
    NoDataView noDataView;
    /**
     * Holds every bean received so far; the constructor creates it empty.
     */
    private ArrayList<MyselfPriceListBean> items;
}
