/*
 * Sets up ChoosePayWayActivity at run time. onCreate installs a private notifier, injects the
 * adapter and intent extras, then sets the layout. Each setContentView variant fires
 * onViewChanged, which looks up the views, attaches the list click handler and calls setupViews.
 * Extras are loaded before super.onCreate and views are bound before setupViews, so the parent
 * class finds both in place. setIntent reloads the extras, so a replacement Intent overrides
 * earlier values.
 */
package com.lorlezo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.PayWayListAdapter_;
import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoosePayWayActivity_ extends ChoosePayWayActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onInject; calling notifyViewChanged on it is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public ChoosePayWayActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps in this activity's notifier so the registration inside onInject lands on
        // viewInjector, and the previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        onInject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // The layout is set last, so onViewChanged, and with it setupViews, runs only after the
        // extras and the adapter are ready.
        setContentView(R.layout.choose_pay_way);
    }

    private void onInject(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        adapter = PayWayListAdapter_.getInstance(this);
        loadExtras();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    public static ChoosePayWayActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
    {
        return new ChoosePayWayActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Devices below API 5 do not call onBackPressed by themselves
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews deviceFragment)
    {
        headView = (HeadView)deviceFragment.findViewById(R.id.headView);
        // If the layout has no payWayList, listView stays null and the click handler is skipped,
        // but setupViews is still called.
        listView = (ListView)deviceFragment.findViewById(R.id.payWayList);
        if(listView != null)
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
                {
                    // Passes the adapter's item at the tapped position cast to PayWayItemBean, so
                    // the adapter must hold items of that type.
                    selectPayWay((PayWayItemBean)adapterview.getAdapter().getItem(i));
                }
            });
        setupViews();
    }

    private void loadExtras()
    {
        // Each extra is copied only when its key is present, so a missing key keeps the field's
        // current value. The field names differ from the keys: "isEarly" fills restricted,
        // "totalNight" fills mode, "payWayType" fills selectedPayWay and "isMoneyCard" fills
        // supportsThird.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("isEarly"))
                restricted = bundle.getBoolean("isEarly");
            if(bundle.containsKey("totalNight"))
                mode = bundle.getInt("totalNight");
            if(bundle.containsKey("payWayType"))
                selectedPayWay = bundle.getString("payWayType");
            if(bundle.containsKey("isMoneyCard"))
                supportsThird = bundle.getBoolean("isMoneyCard");
        }
    }

    public void setIntent(Intent intent)
    {
        // The Intent is replaced first so that loadExtras reads the new extras rather than the old
        // ones.
        super.setIntent(intent);
        loadExtras();
    }
}
