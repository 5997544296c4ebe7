/*
 * Lets the user pick a hotel activity filter from options fetched from a web service, then reports
 * the choice on the EventBus and closes. refresh starts the request and attaches the adapter. The
 * result comes back in onDataResult, which puts an extra no-limit entry at the top and gives the
 * list, together with selectedValue, to the adapter.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.AppFunListAdapter;
import com.lorlezo.android.beans.AppFunBean;
import com.lorlezo.android.otto.UpdateHotelActivityFilterEvent;
import com.lorlezo.android.parsers.AppFunParser;
import com.lorlezo.android.request.AppFunRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PodHotelActivityFilterActivity extends PodinnActivity {

    HeadView headView;

    ListView appFunList;

    AppFunListAdapter adapter;

    void refresh() {
        this.headView.setTitle("活动筛选");
        this.headView.showDefault();
        loadData();
        this.appFunList.setAdapter(this.adapter);
    }

    private void loadData() {
        showLoadingDialog();
        WebServiceUtil ws = WebServiceUtil.getInstance();
        ws.setRequest(new AppFunRequest(this));
        ws.execute((Void) null);
    }

    @Override
    public void onDataResult(Object resultData) {
        super.onDataResult(resultData);
        dismissLoadingDialog();
        // Results of any other type only dismiss the loading dialog.
        if (resultData instanceof AppFunParser) {
            ArrayList<AppFunBean> list = ((AppFunParser) resultData).getBeans();
            AppFunBean aFunBean = new AppFunBean();
            aFunBean.setText("不限");
            aFunBean.setValue("");
            // The entry goes in at index 0 so it is always the first row. Its empty value is the
            // same one that clearFilter posts.
            list.add(0, aFunBean);
            adapter.setBeans(list,selectedValue);
        }
    }

    /**
     * This stays empty unless the opening intent supplies a "selectedVaule" extra.
     */
    String selectedValue="";

    void clearFilter(){
        EventBus.getDefault().post(new UpdateHotelActivityFilterEvent("",""));
        finish();
    }

    /**
     * Posts the bean's value and text and then closes, so the receiver gets the choice before this
     * screen goes away.
     */
    void selectFilter(AppFunBean bean) {
        EventBus.getDefault().post(new UpdateHotelActivityFilterEvent(bean.getValue(),bean.getText()));
        finish();
    }

}
