/*
 * Subclass of PodHotelNightOrderActivity that fills the parent's fields from the intent and the
 * layout. onCreate makes injector_ the current notifier, registers this activity and reads the
 * hotelPhone and orderBean extras, then calls the parent onCreate, restores the prior notifier and
 * sets the night-order layout. Setting the layout makes injector_ call onViewChanged, which binds
 * the widgets, attaches the four click listeners and ends with setupPage. The parent's page setup
 * therefore sees bound views and the bean read from the extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelNightOrderActivity_
  extends PodHotelNightOrderActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners that register while it is current; each setContentView overload tells
   * them the view tree changed.
   */
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  public static PodHotelNightOrderActivity_$IntentBuilder_ intentBuilder_(Context paramContext)
  {
    return new PodHotelNightOrderActivity_$IntentBuilder_(paramContext);
  }

  private void init_(Bundle paramBundle)
  {
    // Registers with the current notifier, which onCreate has just made injector_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    // A missing key keeps its previous value; the bean comes back through getSerializable and is
    // cast to ConfirOrderBean.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("hotelPhone"))
        this.hotelPhone = localBundle.getString("hotelPhone");
      if (localBundle.containsKey("orderBean"))
        this.orderBean = ((ConfirOrderBean)localBundle.getSerializable("orderBean"));
    }
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // API levels below 5 do not dispatch the back key to onBackPressed() themselves
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void onCreate(Bundle paramBundle)
  {
    // Keeps the prior notifier so it can be put back once this activity has registered.
    Object localObject = OnViewChangedNotifier.replaceNotifier(this.injector_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)localObject);
    // The layout is set last, so onViewChanged and setupPage run after the extras are read and
    // super.onCreate has finished.
    setContentView(R.layout.pod_hotel_night_order_layout);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Binding again on every layout change keeps the fields pointing at the current views.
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
    // Re-reads the extras for the new intent; the page is not filled again here, so the shown
    // details stay those of the earlier bean.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Widgets are looked up by id; only the four clickable views are null-checked before their
    // listeners are attached.
    this.outWeekText = ((TextView)hasViews.findViewById(R.id.outWeek));
    this.checkOutHourText = ((TextView)hasViews.findViewById(R.id.checkOutHourText));
    this.bookForOtherImage = ((ImageView)hasViews.findViewById(R.id.bookForOtherImage));
    this.roomTypeText = ((TextView)hasViews.findViewById(R.id.orderRoomType));
    this.inWeekText = ((TextView)hasViews.findViewById(R.id.inWeek));
    this.mobileInput = ((EditText)hasViews.findViewById(R.id.userPhone));
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.nameInput = ((EditText)hasViews.findViewById(R.id.userName));
    this.totalPriceText = ((TextView)hasViews.findViewById(R.id.totalPrice));
    this.oldPriceText = ((TextView)hasViews.findViewById(R.id.oldPrice));
    this.hotelTitleText = ((TextView)hasViews.findViewById(R.id.orderHotelTitle));
    this.checkInHourText = ((TextView)hasViews.findViewById(R.id.checkInHourText));
    this.memberCouponText = ((TextView)hasViews.findViewById(R.id.memberCardCoupon));
    if (this.bookForOtherImage != null)
      this.bookForOtherImage.setOnClickListener(new PodHotelNightOrderActivity_$1(this));
    // localView is reused for the three views that need only a listener and no field.
    View localView = hasViews.findViewById(R.id.goLinkman);
    if (localView != null)
      localView.setOnClickListener(new PodHotelNightOrderActivity_$2(this));
    localView = hasViews.findViewById(R.id.orderSubmit);
    if (localView != null)
      localView.setOnClickListener(new PodHotelNightOrderActivity_$3(this));
    localView = hasViews.findViewById(R.id.tel);
    if (localView != null)
      localView.setOnClickListener(new PodHotelNightOrderActivity_$4(this));
    // setupPage comes last because it writes into the widgets bound above and registers for
    // EventBus.
    setupPage();
  }
}
