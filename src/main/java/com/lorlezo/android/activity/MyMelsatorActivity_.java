/*
 * Subclass of MyMelsatorActivity that ties view notification into the activity lifecycle. onCreate
 * installs its own OnViewChangedNotifier, registers the activity as a listener, runs the
 * superclass onCreate and restores the previous notifier, then sets the layout. Each
 * setContentView overload then notifies listeners, and onViewChanged adds the fragment on a fresh
 * start.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMelsatorActivity_ extends MyMelsatorActivity
  implements HasViews, OnViewChangedListener
{

  public MyMelsatorActivity_()
  {
    injector = new OnViewChangedNotifier();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Install this activity's notifier while the superclass is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    // Registration must happen while injector is the installed notifier, so the activity listens
    // on its own notifier and not on the previous one.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the notifier swap is what fires onViewChanged, and with it
    // addFragment.
    setContentView(cn.melsator.android.R.layout.pod_hotel_list_layout_new);
  }

  private void initInjector(Bundle savedInstanceState)
  {
    // A non-null bundle means the activity is being recreated, for example after rotation, and the
    // fragment manager brings back the earlier fragment, so adding another would stack a second
    // copy.
    fragmentRestored = savedInstanceState != null;
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 the back key is routed to onBackPressed here
    if(SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Runs addFragment unless the fragment manager restored the fragment from saved state.
   */
  public void onViewChanged(HasViews finder)
  {
    if (!fragmentRestored)
      addFragment();
  }

  private final OnViewChangedNotifier injector;
  private boolean fragmentRestored;
}
