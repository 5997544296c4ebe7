/*
 * Generated subclass that fills in MainActivity's inputs before its onCreate runs: the login state
 * instance, and the fromHostApp flag from the intent's "isFromMelsator" extra. During the parent's
 * onCreate its own notifier is current, so the parent's setContentView call reports to
 * viewInjector.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
  extends MainActivity
  implements HasViews
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }
  
  private void restoreState(Bundle savedInstanceState)
  {
    this.loginState = LoginStateNew_.getInstance_(this);
    readExtras();
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewInjector.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewInjector.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewInjector.notifyViewChanged(this);
  }
  
  public static MainActivity_$IntentBuilder_ createIntentBuilder(Context context)
  {
    return new MainActivity_$IntentBuilder_(context);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a non-repeated key code 4 calls onBackPressed before the event is
    // passed on.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  private void readExtras()
  {
    Bundle extras_ = getIntent().getExtras();
    // Without the extra, fromHostApp keeps its default of false and the screen does not jump to
    // tab 3.
    if ((extras_ != null) && (extras_.containsKey("isFromMelsator"))) {
      this.fromHostApp = extras_.getBoolean("isFromMelsator");
    }
  }
  
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // A new intent updates fromHostApp for onBackPressed, but the starting tab is chosen only in
    // onCreate.
    readExtras();
  }
}
