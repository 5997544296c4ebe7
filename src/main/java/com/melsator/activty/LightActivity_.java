/*
 * Supplies LightActivity with its equipment list and views. onCreate reads the "eList" extra as a
 * list of EquimentBean before the parent's onCreate, then sets melsator_light_layout. The
 * setContentView overrides fire injector_, and its onViewChanged binds headView and lightContainer
 * and then calls setupView. This order puts equipments and both views in place before setupView
 * builds the rows.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;
import com.melsator.bean.EquimentBean;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class LightActivity_
  extends LightActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
    attachInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Each setContentView call runs onViewChanged again and so also setupView, so a second call
    // would build the rows and start a timer again.
    setContentView(R.layout.melsator_light_layout);
  }

  private void attachInjector(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.injector_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.injector_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector_.notifyViewChanged(this);
  }

  public static LightIntentBuilder createIntent(Context context)
  {
    return new LightIntentBuilder(context);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Route the back key to onBackPressed on API levels below 5
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    // On API levels below 5, onBackPressed runs and the key event still goes to super.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.lightContainer = ((LinearLayout)hasViews.findViewById(R.id.linearLayout));
    // This must come after both lookups, because setupView uses headView and lightContainer
    // straight away.
    setupView();
  }

  private void readIntentExtras() {
	Bundle bundle = this.getIntent().getExtras();
	if(bundle!=null && bundle.containsKey("eList")) {
		// The cast is unchecked, so the extra must have been put as a Serializable List of
		// EquimentBean.
		equipments = (List<EquimentBean>)bundle.getSerializable("eList");
	}
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Rereads eList from the new intent, but rows that are already built are not rebuilt here.
    readIntentExtras();
  }
}
