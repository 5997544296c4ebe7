/*
 * Wires the ID card check screen at startup. onCreate registers this as the view listener, reads
 * the order bean extra and then sets the layout. The setContentView override then fires
 * onViewChanged, which finds the views, attaches the submit listener and sets the title. setIntent
 * reads the extra again, so a later intent can replace the bean.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views, the submit listener and the confirOrderBean extra for the ID card check.
 */
public final class PodHotelVerifyPeopleCardActivity_
  extends PodHotelVerifyPeopleCardActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  public static PodHotelVerifyPeopleCardActivity_$IntentBuilder_ intentBuilder(Context paramContext)
  {
    return new PodHotelVerifyPeopleCardActivity_$IntentBuilder_(paramContext);
  }

  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // Without the key, the field keeps its earlier value, or null on the first read.
      if (localBundle.containsKey("confirOrderBean"))
        this.confirOrderBean = ((ConfirOrderBean)localBundle.getSerializable("confirOrderBean"));
    }
  }

  public void onCreate(Bundle paramBundle)
  {
    // Installs injector_ as the current notifier so the registration in init_ lands on it; the
    // earlier notifier is put back after super.onCreate.
    Object localObject = OnViewChangedNotifier.replaceNotifier(this.injector_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)localObject);
    setContentView(R.layout.pod_hotel_verify_people_card_layout);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Every setContentView variant notifies, so the views are bound again whichever variant is
    // used.
    this.injector_.notifyViewChanged(this);
  }

  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector_.notifyViewChanged(this);
  }

  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.injector_.notifyViewChanged(this);
  }

  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.peopleCardInput = ((EditText)hasViews.findViewById(R.id.peopleCard));
    View localView = hasViews.findViewById(R.id.orderSubmit);
    // A layout without orderSubmit gets no click listener, rather than a crash.
    if (localView != null)
      localView.setOnClickListener(new PodHotelVerifyPeopleCardActivity_$1(this));
    // Runs last, after headView has been found.
    setupPage();
  }
}
