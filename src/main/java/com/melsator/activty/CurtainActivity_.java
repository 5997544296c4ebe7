/*
 * Binds the curtain screen's views and the incoming equipment id for CurtainActivity. onCreate
 * reads the "equipmentId" extra before the parent's onCreate runs, then sets
 * melsator_curtain_layout1. Each setContentView override fires injector_, which calls
 * onViewChanged; that method looks up the ImageViews and the HeadView and then calls
 * setupTouchListeners. setIntent rereads the extra, so a new intent that carries the key replaces
 * equipmentId.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CurtainActivity_
  extends CurtainActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * This activity registers itself as the listener on this notifier, and each setContentView
   * override fires it so the views are bound again after any content change.
   */
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is saved here and put back after super.onCreate, so injector_ is the
    // current notifier only while the parent's onCreate runs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
    attachInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This runs after the notifier is restored and goes through the override below, so
    // onViewChanged binds the views and sets up touch listeners only once the layout exists.
    setContentView(R.layout.melsator_curtain_layout1);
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

  public static CurtainIntentBuilder createIntent(Context context)
  {
    return new CurtainIntentBuilder(context);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Route the back key to onBackPressed on API levels below 5
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    // On those old levels onBackPressed runs and the event still goes to super, so both paths see
    // the back key.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // The layout must contain every id below, because findViewById returns null for a missing id
    // and the cast keeps that null in the field.
    this.fadeImage = ((ImageView)hasViews.findViewById(R.id.curtainBg));
    this.bottomRing = ((ImageView)hasViews.findViewById(R.id.closeBtBg));
    this.leftArrow = ((ImageView)hasViews.findViewById(R.id.rowLeft));
    this.topRing = ((ImageView)hasViews.findViewById(R.id.openBtBg));
    this.closeButton = ((ImageView)hasViews.findViewById(R.id.closeBt));
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.stopButton = ((ImageView)hasViews.findViewById(R.id.openBt));
    this.rightArrow = ((ImageView)hasViews.findViewById(R.id.rowRight));
    // This runs last, after every field above is assigned, so setupTouchListeners can use all of
    // them.
    setupTouchListeners();
  }

  private void readIntentExtras() {
	Bundle bundle = this.getIntent().getExtras();
	// A null bundle or a missing key leaves equipmentId as it was.
	if(bundle!=null && bundle.containsKey("equipmentId")) {
		equipmentId = bundle.getString("equipmentId");
	}
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    readIntentExtras();
  }
}
