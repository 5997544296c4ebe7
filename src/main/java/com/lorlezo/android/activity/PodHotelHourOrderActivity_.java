/*
 * Extends PodHotelHourOrderActivity with AndroidAnnotations wiring: it copies the hotelPhone and
 * orderBean intent extras into the inherited fields, finds the form's views and hooks the arrival
 * time and submit clicks to the inherited handlers. onCreate makes injector_ the current notifier
 * so init_ can register this activity with it, then puts the previous notifier back. The
 * setContentView call at the end then fires onViewChanged, which finishes with setupPage once
 * every view field is set.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views, the submit listener and the hotelPhone and orderBean extras for the hour order form.
 */
public final class PodHotelHourOrderActivity_
  extends PodHotelHourOrderActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * init_ registers this activity with this notifier, and each setContentView overload fires it,
   * which calls onViewChanged.
   */
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  public static PodHotelHourOrderActivity_$IntentBuilder_ intentBuilder(Context paramContext)
  {
    return new PodHotelHourOrderActivity_$IntentBuilder_(paramContext);
  }

  public static PodHotelHourOrderActivity_$IntentBuilder_ intentBuilder(Fragment paramFragment)
  {
    return new PodHotelHourOrderActivity_$IntentBuilder_(paramFragment);
  }

  private void init_(Bundle paramBundle)
  {
    // Registers with whichever notifier is current, and onCreate has just made that injector_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    // A field is overwritten only when its key is present. With no extras, or with a key missing,
    // the field keeps its value.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("hotelPhone"))
        this.hotelPhone = localBundle.getString("hotelPhone");
      // A value under "orderBean" that is not a ConfirOrderBean throws ClassCastException at the
      // cast.
      if (localBundle.containsKey("orderBean"))
        this.orderBean = ((ConfirOrderBean)localBundle.getSerializable("orderBean"));
    }
  }

  public void onCreate(Bundle paramBundle)
  {
    Object localObject = OnViewChangedNotifier.replaceNotifier(this.injector_);
    // Extras are read before super.onCreate, so the base class already sees hotelPhone and
    // orderBean there.
    init_(paramBundle);
    super.onCreate(paramBundle);
    // Putting the previous notifier back keeps listeners registered later by other objects out of
    // injector_.
    OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)localObject);
    setContentView(R.layout.pod_hotel_hour_order_layout);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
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
    // Fields named in the new intent's extras replace the old ones, and fields it lacks keep their
    // values; views are not looked up again.
    super.setIntent(paramIntent);
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout leaves its field null; only the two click targets below are
    // null-checked before use.
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.hotelTitleText = ((TextView)hasViews.findViewById(R.id.orderHotelTitle));
    this.roomTypeText = ((TextView)hasViews.findViewById(R.id.orderRoomType));
    this.checkInHourText = ((TextView)hasViews.findViewById(R.id.checkInHourText));
    this.totalPriceText = ((TextView)hasViews.findViewById(R.id.totalPrice));
    this.nameInput = ((EditText)hasViews.findViewById(R.id.userName));
    this.mobileInput = ((EditText)hasViews.findViewById(R.id.userPhone));
    this.arrivalTimeText = ((TextView)hasViews.findViewById(R.id.arrivalTime));
    if (this.arrivalTimeText != null)
      this.arrivalTimeText.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          PodHotelHourOrderActivity_.this.chooseArrivalTime();
        }
      });
    View localView = hasViews.findViewById(R.id.orderSubmit);
    if (localView != null)
      localView.setOnClickListener(new PodHotelHourOrderActivity_$1(this));
    // setupPage runs only after all view fields and listeners are in place, and it runs again on
    // every later setContentView call.
    setupPage();
  }
}
