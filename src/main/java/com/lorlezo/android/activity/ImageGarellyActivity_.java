/*
 * Generated subclass that connects the gallery to its layout. onCreate reads the intent extras
 * first; setting the layout then fires the view-changed notification, whose listener binds the
 * indicator and pager views and calls initViewPager. Because the layout is set only after the
 * extras are read, imageUrls is ready when the adapter is built.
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

import com.lorlezo.android.views.HackyViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageGarellyActivity_
  extends ImageGarellyActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // While viewInjector is the current notifier, restoreState registers this activity with it,
    // and the previous notifier is put back afterwards.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    setContentView(R.layout.activity_imagegarelly);
  }
  
  private void restoreState(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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
  
  public static ImageGarellyActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new ImageGarellyActivity_$IntentBuilder_(context);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first press of the back key (code 4), not a repeat, calls
    // onBackPressed. The event is still passed to super either way.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    this.indicator = ((TextView)hasViews.findViewById(R.id.indicator));
    this.viewPager = ((HackyViewPager)hasViews.findViewById(R.id.hackyViewPager));
    initViewPager();
  }
  
  private void readExtras()
  {
    Bundle extras_ = getIntent().getExtras();
    // Keys missing from the intent leave their fields unchanged, so imageUrls stays null and the
    // pager shows no pages.
    if (extras_ != null)
    {
      if (extras_.containsKey("imageUrls")) {
        this.imageUrls = extras_.getStringArray("imageUrls");
      }
      if (extras_.containsKey("imageIndex")) {
        this.imageIndex = extras_.getString("imageIndex");
      }
    }
  }
  
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Re-reads the extras for a new intent but does not rebuild the pager.
    readExtras();
  }
}
