/*
 * Subclass of MyVoucherListActivity that finds its views, attaches click handlers and starts
 * loading. onCreate installs its own OnViewChangedNotifier, registers the activity and fetches the
 * adapter, runs the superclass onCreate, restores the previous notifier and then sets the
 * activity_choose_voucher layout. Each setContentView overload notifies listeners, and
 * onViewChanged binds the list, empty view and header before calling initViews.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lorlezo.android.adapter.MyVoucherListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MyVoucherListActivity_ extends MyVoucherListActivity
  implements HasViews, OnViewChangedListener
{

  public MyVoucherListActivity_()
  {
    injector = new OnViewChangedNotifier();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Install this activity's notifier while the superclass is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    // Runs while injector is installed, so the registration lands on this activity's own notifier,
    // and the adapter exists before initViews attaches it to the list.
    initAdapter(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged, which in turn triggers the voucher request through
    // initViews.
    setContentView(cn.melsator.android.R.layout.activity_choose_voucher);
  }

  private void initAdapter(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    adapter = MyVoucherListAdapter_.getInstance(this);
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    injector.notifyViewChanged((HasViews) this);
  }

  public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    injector.notifyViewChanged((HasViews) this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    injector.notifyViewChanged((HasViews) this);
  }

  public static MyVoucherListActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
  {
    return new MyVoucherListActivity_$IntentBuilder_(fragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 the back key is routed to onBackPressed here
    if(SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(HasViews finder)
  {
    listView = (ListView)finder.findViewById(cn.melsator.android.R.id.vouchList);
    noDataView = (NoDataView)finder.findViewById(cn.melsator.android.R.id.noDataCue);
    headView = (HeadView)finder.findViewById(cn.melsator.android.R.id.headView);
    // The rule view is needed only for its click handler, so it is not stored; if it or the list
    // is absent, that handler is skipped.
    View view = finder.findViewById(cn.melsator.android.R.id.rule);
    if(view != null)
      view.setOnClickListener(new MyVoucherListActivity_$1(this));
    if(listView != null)
      listView.setOnItemClickListener(new MyVoucherListActivity_$2(this));
    // Called last, so the list, empty view and header fields are assigned before initViews uses
    // them.
    initViews();
  }

  private final OnViewChangedNotifier injector;
}
