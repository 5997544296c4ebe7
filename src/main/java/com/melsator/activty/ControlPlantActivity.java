/*
 * Screen that shows a fixed title in its header and stays subscribed to EventBus for its whole
 * lifetime. Its event handler does nothing, and its result handler only calls the base method and
 * dismisses the loading dialog.
 */
package com.melsator.activty;

import android.os.Bundle;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.views.HeadView;

import de.greenrobot.event.EventBus;

public class ControlPlantActivity extends PodinnActivity
{


    HeadView headView;

    public void onEventMainThread(UpdteMyCollectionEvent event)
    {
    }

    void setupTitle()
    {
        // headView must already be bound; ControlPlantActivity_ calls this from onViewChanged.
        headView.setTitle("\u63A7\u5236\u53F0\u7BA1\u7406");
    }


    @Override
    public void onDataResult(Object result)
    {
        super.onDataResult(result);
        dismissLoadingDialog();
        if(result instanceof SearchHotelsByMapParser)
        {
            SearchHotelsByMapParser parser = (SearchHotelsByMapParser)result;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            // A failure to unregister is swallowed, so destruction continues.
            EventBus.getDefault().unregister(this);
        }
        catch (Throwable th) { }

    }
}
