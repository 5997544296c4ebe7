/*
 * Sets up AppMemberGetMyFocusListActivity. onCreate copies the intent extras into pmId and
 * focused, registers this on viewInjector, runs the parent onCreate, and then inflates
 * activity_book_hotel_layout. Each setContentView override notifies viewInjector, and
 * onViewChanged answers by calling addFragment; the tag check in addFragment stops repeated
 * notifications from stacking fragments. setIntent reloads the extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class AppMemberGetMyFocusListActivity_
        extends AppMemberGetMyFocusListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewInjector the current notifier only until the previous one is
        // restored below, so the registration inside initFromBundle goes to viewInjector.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_book_hotel_layout);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // loadExtras runs first, so pmId and focused already hold their intent values before any
        // setContentView call can reach addFragment.
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static AppMemberGetMyFocusListActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AppMemberGetMyFocusListActivity_$IntentBuilder_(context);
    }

    public static AppMemberGetMyFocusListActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new AppMemberGetMyFocusListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, a first, non-repeated back press goes to
        // onBackPressed. super receives the event in every case.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle savedExtras = getIntent().getExtras();
        // A missing key leaves its field unchanged, which is 0 or false on a fresh activity.
        if (savedExtras!= null) {
            if (savedExtras.containsKey("SM_PM_ID")) {
                pmId = savedExtras.getInt("SM_PM_ID");
            }
            if (savedExtras.containsKey("isFocused")) {
                focused = savedExtras.getBoolean("isFocused");
            }
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void onViewChanged(HasViews sourceView) {
        // addFragment reads pmId and focused at this point, so they must already be loaded from
        // the extras.
        addFragment();
    }

}
