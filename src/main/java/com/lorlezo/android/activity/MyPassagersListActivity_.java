/*
 * Subclass of MyPassagersListActivity that reads launch extras, finds views and attaches click
 * handlers. Before the superclass onCreate it registers for view notification, fetches the list
 * adapter and copies the "id" and "isFromChoose" extras into fields. Setting the my_passager
 * layout afterwards fires onViewChanged, which binds views and listeners and then calls
 * setupViews. The static intentBuilder methods create the builder used to start it.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lorlezo.android.adapter.MyPassagersListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MyPassagersListActivity_ extends MyPassagersListActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        // Install this activity's notifier while the superclass is created, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs while injector is installed, so the listener registration lands on this activity's
        // own notifier; the adapter and extras are ready before the superclass onCreate and before
        // setupViews.
        initAdapter(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(cn.melsator.android.R.layout.my_passager);
    }

    private void initAdapter(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        adapter = MyPassagersListAdapter_.getInstance(this);
        loadContacts();
    }

    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static MyPassagersListActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new MyPassagersListActivity_$IntentBuilder_(context);
    }

    public static MyPassagersListActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new MyPassagersListActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below API level 5 the back key is routed to onBackPressed here
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews finder) {
        noDataView = (NoDataView) finder.findViewById(cn.melsator.android.R.id.noDataCue);
        passagerList = (ListView) finder.findViewById(cn.melsator.android.R.id.myPassagerList);
        headView = (HeadView) finder.findViewById(cn.melsator.android.R.id.headView);
        // The add view is needed only for its click handler, so it is not kept in a field; a
        // missing add view or list just means no handler is attached.
        View view = finder.findViewById(cn.melsator.android.R.id.add);
        if (view != null) {
            view.setOnClickListener(new MyPassagersListActivity_$1(this));
        }
        if (passagerList != null) {
            passagerList.setOnItemClickListener(new MyPassagersListActivity_$2(this));
        }
        // Runs last, after every view field above has been assigned, possibly with null, so
        // setupViews can use them.
        setupViews();
    }

    private void loadContacts() {
        android.os.Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is copied only when present, so a later intent that lacks a key leaves
            // the earlier value in place.
            if (bundle.containsKey("id"))
                contactFilter = bundle.getString("id");
            if (bundle.containsKey("isFromChoose"))
                selectMode = bundle.getBoolean("isFromChoose");
        }
    }

    /**
     * Replaces the stored intent and re-reads its extras, so contactFilter and selectMode follow
     * the new intent.
     */
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadContacts();
    }
}
