/*
 * Extends ExpectedShowActivity to bind its view and to signal when its layout exists. onCreate
 * registers this activity with its own notifier and runs the parent onCreate. It then restores the
 * previous notifier and sets the expect_show layout. Each setContentView override calls
 * notifyViewChanged, which reaches onViewChanged. There headView is looked up and initTitle runs.
 * onKeyDown sends a first back press to onBackPressed on very old SDK levels.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpectedShowActivity_
    extends ExpectedShowActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this activity's notifier
        // is swapped in first. The previous one is put back after super.onCreate, so registrations
        // made elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier swap ends; the overridden setContentView then triggers
        // onViewChanged on this activity.
        setContentView(R.layout.expect_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ExpectedShowActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ExpectedShowActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only for SDK levels below 5, and only for the first back event (repeat count 0), which
        // is turned into onBackPressed. The event is still passed to super afterwards.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initTitle runs after the lookup so that it sees the bound headView.
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        initTitle();
    }

}
