/*
 * Runs the message detail screen: it copies the title and id extras into the parent's fields,
 * inflates the layout, binds three views and calls the parent's initView. activityHelper is the
 * current notifier while this activity registers as a listener, and each setContentView overload
 * fires it, which calls onViewChanged.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MyMessageDetailActivity_
    extends MyMessageDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize runs before super.onCreate, so fallbackText and messageId already hold the
        // intent's values when the parent's onCreate runs. The value returned here is passed back
        // to replaceNotifier right after.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.my_message_detail);
    }

    private void initialize(Bundle savedInstanceState) {
        // Registers with whichever notifier replaceNotifier installed, which at this point is
        // activityHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadDetail();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification the view fields would stay null and initView would never run
        // after a layout is set.
        activityHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activityHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityHelper.notifyViewChanged((HasViews) this);
    }

    public static MyMessageDetailActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new MyMessageDetailActivity_$IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices before API level 5 do not route the back key to onBackPressed themselves.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK))
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks a matching id; initView runs only after
        // all three fields are assigned, so it can use them.
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        summaryText = ((TextView) hasViews.findViewById(R.id.messageDetailTitle));
        contentText = ((TextView) hasViews.findViewById(R.id.messageDetailText));
        initView();
    }

    private void loadDetail() {
        Bundle extras_ = getIntent().getExtras();
        // If the intent carries no extras, or a key is absent, the matching field keeps its
        // previous value rather than being cleared.
        if (extras_ != null) {
            if (extras_.containsKey("title")) {
                fallbackText = extras_.getString("title");
            }
            if (extras_.containsKey("id")) {
                messageId = extras_.getString("id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so fallbackText and messageId follow the new intent; views already
        // bound are not refreshed by this call.
        super.setIntent(newIntent);
        loadDetail();
    }

}
