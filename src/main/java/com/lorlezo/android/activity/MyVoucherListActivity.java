/*
 * Lists the user's MyvouchBean vouchers fetched from the web service. initViews sets the header,
 * starts a MyvouchRequest and attaches the adapter; the reply reaches onDataResult, which fills
 * the list or shows the empty-state view. Row clicks and the rule view open a page in
 * PodHotelHttpShowActivity_.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyVoucherListAdapter;
import com.lorlezo.android.beans.MyvouchBean;
import com.lorlezo.android.parsers.MyvouchParser;
import com.lorlezo.android.request.MyvouchRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MyVoucherListActivity extends PodinnActivity
{
    public MyVoucherListActivity()
    {
        items = new ArrayList<>();
    }

    private void requestData()
    {
        com.lorlezo.android.webservice.WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webserviceutil.setRequest(new MyvouchRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    void initViews()
    {
        headView.setTitle("\u6211\u7684\u4f18\u60e0\u5238");
        headView.showRule();
        requestData();
        listView.setAdapter(adapter);
    }

    public void onDataResult(Object obj)
    {
        super.onDataResult(obj);
        // The dialog is dismissed before the type check, so a result of any type closes it, and
        // results that are not a MyvouchParser change nothing else.
        dismissLoadingDialog();
        if(obj instanceof MyvouchParser)
        {
            MyvouchParser myvouchparser = (MyvouchParser)obj;
            // With 2 vouchers, the list is shown, the empty view is hidden and the adapter
            // receives them; with 0, the list is hidden and the empty view shows its text and
            // image.
            if(myvouchparser.getMyvouchlist().size() > 0)
            {
                ViewUtils.setGone(listView, false);
                ViewUtils.setGone(noDataView, true);
                ArrayList<MyvouchBean> arraylist = myvouchparser.getMyvouchlist();
                // Vouchers are appended to items rather than swapped in, and the adapter is given
                // the whole accumulated list.
                items.addAll(arraylist);
                adapter.setItems(items);
            } else
            {
                ViewUtils.setGone(noDataView, false);
                noDataView.setNoDataText("\u60a8\u6ca1\u6709\u4f18\u60e0\u5238\u54e6\uFF5E!");
                noDataView.setNoDataImage(cn.melsator.android.R.drawable.icon_embarrassed);
                ViewUtils.setGone(listView, true);
            }
        }
    }

    void openBeanLink(MyvouchBean myvouchbean)
    {
        // Uses the bean's PV_REMARK value as the page link, under the same title openRules uses.
        PodHotelHttpShowActivity_.intent(this).link(myvouchbean.getPV_REMARK()).title("\u4f7f\u7528\u89c4\u5219").start();
    }

    void openRules()
    {
        PodHotelHttpShowActivity_.intent(this).link("http://www.hotels.example/activity/c/yh.html").title("\u4f7f\u7528\u89c4\u5219").start();
    }

    MyVoucherListAdapter adapter;
    HeadView headView;
    ListView listView;
    NoDataView noDataView;
    /**
     * Holds every voucher received so far; the constructor creates it empty.
     */
    private ArrayList<MyvouchBean> items;
}
