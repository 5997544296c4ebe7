/*
 * Subclass of PodHotelMapRoutePlanActivity that fills the parent's fields from the intent and the
 * layout before the parent's map logic runs. onCreate makes injector_ the current notifier, then
 * init_ registers this activity as a view listener, gets the myLocation instance and reads the
 * start and end extras. It then calls the parent onCreate, restores the previous notifier and sets
 * the layout. Each setContentView overload fires injector_, which calls onViewChanged to look up
 * views, attach the three route-button listeners and finally call setupMap.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import com.baidu.mapapi.map.MapView;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelMapRoutePlanActivity_
  extends PodHotelMapRoutePlanActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners that register while it is the current notifier; every setContentView
   * overload tells them the view tree changed.
   */
  private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

  public static PodHotelMapRoutePlanActivity_$IntentBuilder_ intentBuilder_(Context paramContext)
  {
    return new PodHotelMapRoutePlanActivity_$IntentBuilder_(paramContext);
  }

  private void init_(Bundle paramBundle)
  {
    // Registers with whichever notifier is current, which onCreate has just made injector_, so
    // onViewChanged runs when the layout is set.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.myLocation = MyLocationNew_.getInstance_(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    // A missing key leaves its field at the previous value, so a later intent that carries only
    // one location keeps the other one.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("endLocationString"))
        this.endPoint = localBundle.getString("endLocationString");
      if (localBundle.containsKey("startLocationString"))
        this.startPoint = localBundle.getString("startLocationString");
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
    // replaceNotifier returns the notifier that was current; it is put back after super.onCreate
    // so this activity's notifier does not stay current.
    Object localObject = OnViewChangedNotifier.replaceNotifier(this.injector_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)localObject);
    // The layout is set last, so onViewChanged, and with it setupMap, runs after the extras are
    // read and super.onCreate has finished.
    setContentView(R.layout.pod_hotel_map_route_plan_layout);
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
    super.setIntent(paramIntent);
    // Re-reads the extras so startPoint and endPoint follow the new intent; the map is not set up
    // again here.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.transitButton = hasViews.findViewById(R.id.busBtn);
    this.drivingButton = hasViews.findViewById(R.id.driveBtn);
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.mapView = ((MapView)hasViews.findViewById(R.id.baiduMapView));
    this.walkingButton = hasViews.findViewById(R.id.walkBtn);
    // Each button gets its listener only if the layout has that id.
    if (this.walkingButton != null)
      this.walkingButton.setOnClickListener(new PodHotelMapRoutePlanActivity_$1(this));
    if (this.transitButton != null)
      this.transitButton.setOnClickListener(new PodHotelMapRoutePlanActivity_$2(this));
    if (this.drivingButton != null)
      this.drivingButton.setOnClickListener(new PodHotelMapRoutePlanActivity_$3(this));
    // setupMap is called after mapView and headView are assigned, so it can use them.
    setupMap();
  }
}
