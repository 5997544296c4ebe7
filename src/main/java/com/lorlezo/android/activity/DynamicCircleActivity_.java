/*
 * Subclass of DynamicCircleActivity that supplies the login state and the header view. onCreate
 * injects loginState before the superclass registers with EventBus, then sets the tab layout; the
 * setContentView override notifies the injector, whose onViewChanged binds the header, wires the
 * new-post button and runs initViews.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicCircleActivity_
  extends DynamicCircleActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.layout_viewpager_indicator_tab_title);
  }

  private void injectFields(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Must be set before setContentView in onCreate, because initViews reads loginState to pick
    // the first tab.
    this.loginState = LoginStateNew_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  public static DynamicCircleActivity_$IntentBuilder_ newIntentBuilder(Fragment fragment)
  {
    return new DynamicCircleActivity_$IntentBuilder_(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; below platform level 5 a first, non-repeated press is routed to
    // onBackPressed, then still handed to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    View view = hasViews.findViewById(R.id.newSns);
    if (view != null) {
      view.setOnClickListener(new DynamicCircleActivity_$1(this));
    }
    // Runs after headView is bound, because initViews sets its title and calls showNewSns on it.
    initViews();
  }
}
