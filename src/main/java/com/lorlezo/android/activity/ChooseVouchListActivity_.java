/*
 * Sets up ChooseVouchListActivity at run time. onCreate registers this activity on a private
 * notifier, injects the adapter and the intent extras, then sets the layout. Each setContentView
 * variant fires onViewChanged, which looks up the views, wires the back and item click handlers
 * and finally calls setupViews, so the parent class starts loading with its views and extras
 * already in place. setIntent reloads the extras from a replacement Intent.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.ChooseVoucherListAdapter_;
import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class ChooseVouchListActivity_ extends ChooseVouchListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onInject; notifying it is what runs onViewChanged.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public ChooseVouchListActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps in this activity's notifier so onInject registers on viewInjector, and the
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        onInject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // The layout is set last, so onViewChanged and setupViews run only after injection has
        // finished.
        setContentView(R.layout.activity_choose_voucher);
    }

    private void onInject(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = ChooseVoucherListAdapter_.getInstance(this);
        // Extras are read before super.onCreate, so voucherNo, vouchersepicNo and roomCount are
        // already set when setupViews and selectVoucher use them.
        loadExtras();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static ChooseVouchListActivity_$IntentBuilder_ intentBuilder(Context context)
    {
        return new ChooseVouchListActivity_$IntentBuilder_(context);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Devices below API 5 do not call onBackPressed by themselves
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        // Here super is ChooseVouchListActivity.onKeyDown, which closes the screen on every key
        // and returns true; the onBackPressed call above runs before that.
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews deviceFragment)
    {
        noDataCue = deviceFragment.findViewById(R.id.noDataCue);
        vouchList = (ListView)deviceFragment.findViewById(R.id.vouchList);
        headView = (HeadView)deviceFragment.findViewById(R.id.headView);
        View view = deviceFragment.findViewById(R.id.back);
        // If the layout has no back view, the screen can only be left through the key handler.
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view1)
                {
                    goBack();
                }
            });
        if(vouchList != null)
            vouchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l)
                {
                    // The adapter's items must be SelectListItem, because selectVoucher reads
                    // their value and spec flag.
                    selectVoucher((SelectListItem)adapterview.getAdapter().getItem(i));
                }
            });
        setupViews();
    }

    private void loadExtras()
    {
        // Each extra is copied only when its key is present, so a missing key keeps the field's
        // current value.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("voucherNo"))
                voucherNo = bundle.getString("voucherNo");
            if(bundle.containsKey("roomCount"))
                roomCount = bundle.getInt("roomCount");
            if(bundle.containsKey("vouchersepicNo"))
                vouchersepicNo = bundle.getString("vouchersepicNo");
        }
    }

    public void setIntent(Intent intent)
    {
        // The Intent is replaced first so that loadExtras reads the new extras.
        super.setIntent(intent);
        loadExtras();
    }
}
