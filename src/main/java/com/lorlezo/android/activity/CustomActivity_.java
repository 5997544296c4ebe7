/*
 * Subclass of CustomActivity that fetches the input method service and binds the title bar, input
 * box and send button. It registers itself with its own notifier before the superclass onCreate
 * runs; the superclass's setContentView call then reaches the overrides here, which notify the
 * injector and trigger onViewChanged.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomActivity_
  extends CustomActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    // No layout is set here because CustomActivity.onCreate already calls setContentView.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void injectFields(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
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

  /**
   * Only a fragment-based builder is offered; the fragment must be attached so its activity can
   * serve as the Context.
   */
  public static CustomActivity_$IntentBuilder_ newIntentBuilder(Fragment fragment)
  {
    return new CustomActivity_$IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.inputEdit = ((EditText)hasViews.findViewById(R.id.inputEdit));
    View view = hasViews.findViewById(R.id.sendButton);
    if (view != null) {
      view.setOnClickListener(new CustomActivity_$1(this));
    }
    // Called after headView is bound, since initTitle writes the title into it.
    initTitle();
  }
}
