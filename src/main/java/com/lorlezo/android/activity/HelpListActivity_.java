/*
 * Extends HelpListActivity to create its adapter and bind its views. init_ runs on a temporarily
 * swapped-in notifier before the parent onCreate; it registers this activity as the view listener
 * and creates the adapter. After the previous notifier is restored, the help_list layout is set.
 * Each setContentView override notifies onViewChanged, which binds the list and header and then
 * calls initView.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HelpListAdapter_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpListActivity_
    extends HelpListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registration in init_ go to this activity's notifier; restoring it after
        // super.onCreate keeps other registrations off this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the swap, and the overridden setContentView triggers
        // onViewChanged.
        setContentView(R.layout.help_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created before any view exists, so initView can attach it to the list
        // right away.
        adapter = HelpListAdapter_.create(this);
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

    public static HelpListActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new HelpListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back event (repeat count 0) is mapped to onBackPressed
        // before super handles the key.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        helpListView = ((ListView) hasViews.findViewById(R.id.helpList));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        // initView needs helpListView, headView and the adapter from init_, so it runs only after
        // both are set.
        initView();
    }

}
