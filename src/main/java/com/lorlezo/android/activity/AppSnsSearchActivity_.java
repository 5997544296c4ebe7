/*
 * Runs AppSnsSearchActivity with view notification wired in. onCreate registers this on
 * viewInjector while viewInjector is installed, runs the parent onCreate, and then inflates
 * activity_book_hotel_layout. Each setContentView override notifies viewInjector once the layout
 * is set, and onViewChanged answers by calling addFragment.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class AppSnsSearchActivity_
        extends AppSnsSearchActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is current only between these two replaceNotifier calls, which is why
        // initFromBundle, where the registration happens, runs before super.onCreate.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_book_hotel_layout);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes only after the layout holding bookHotelFragmentLayout is in
        // place, so the fragment added from onViewChanged has its container.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press calls onBackPressed, and only while SdkVersionHelper.getSdkInt() is below
        // 5. The event still goes to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews sourceView) {
        // Runs after every setContentView call. The tag check in addFragment keeps repeated calls
        // from adding more fragments.
        addFragment();
    }

}
