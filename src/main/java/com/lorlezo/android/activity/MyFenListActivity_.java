/*
 * Completes MyFenListActivity. onCreate creates the points adapter, then sets the my_fen_list
 * layout. Every setContentView overload fires activityHelper, so onViewChanged binds the four
 * views and calls setup, which starts the points request. The notifier swap in onCreate makes
 * initialize register this activity with its own activityHelper rather than with whichever
 * notifier was current.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MyFenListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Subclass of MyFenListActivity that supplies the adapter and binds the views. It is launched
 * through intentBuilder(Fragment).
 */
public final class MyFenListActivity_
    extends MyFenListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the old notifier, so it can be restored two steps later.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set after the notifier is restored; the listener already sits in
        // activityHelper, which these overrides notify.
        setContentView(R.layout.my_fen_list);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Assigned before the layout is set, since setup attaches adapter to fenList.
        adapter = MyFenListAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static MyFenListActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new MyFenListActivity_$IntentBuilder_(fragment);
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
        // No null check is done here; setup and onDataResult call methods on these fields, so each
        // id must exist in my_fen_list.
        fenList = ((ListView) hasViews.findViewById(R.id.myFenList));
        totalFen = ((TextView) hasViews.findViewById(R.id.totalFenText));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        // setup runs last because it uses headView and fenList, and onDataResult later writes
        // to totalFen.
        setup();
    }

}
