/*
 * Generated subclass that wires up the week-prices screen. onCreate installs its own view-change
 * notifier while the superclass onCreate runs, creates the adapter, and fills the title and weeks
 * fields from the launching Intent before it sets the layout. Each setContentView overload then
 * notifies the registered listener, so onViewChanged finds the list and header views and calls
 * bind() only after the views exist. setIntent reads the extras again, so a new Intent replaces
 * those fields.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.WeekPricesListAdapter_;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class PodHotelOrderWeekPricesActivity_ extends PodHotelOrderWeekPricesActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

  public static PodHotelOrderWeekPricesActivity_$IntentBuilder_ newIntentBuilder(Context context)
  {
    return new PodHotelOrderWeekPricesActivity_$IntentBuilder_(context);
  }

  private void initState(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which onCreate has just made activityHelper,
    // so later setContentView calls reach onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.adapter = WeekPricesListAdapter_.getInstance(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("cardName"))
        this.title = extras.getString("cardName");
      // Keys that are missing leave title and weeks unchanged. The cast relies on the sender
      // having stored an ArrayList under this key.
      if (extras.containsKey("weekInfoArrayList"))
        this.weeks = ((ArrayList)extras.getSerializable("weekInfoArrayList"));
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. Below SDK 5 the first non-repeated press is passed to
    // onBackPressed by hand, and the default key handling still runs afterwards.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // activityHelper is current only while initState and the superclass onCreate run. The previous
    // notifier is restored before the layout is set.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.activityHelper);
    initState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    // The layout is set last, so the listener fires after the Intent fields are in place and
    // bind() can use them.
    setContentView(R.layout.pod_hotel_order_week_prices);
  }

  @Override
  public void onViewChanged(HasViews views)
  {
    // findViewById returns null for an id that is absent from the layout, and the null is stored
    // as is before bind() runs.
    this.listView = ((ListView)views.findViewById(R.id.weekPriceList));
    this.headView = ((HeadView)views.findViewById(R.id.headView));
    bind();
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after inflation, so every layout change looks up the views again and calls bind()
    // again.
    this.activityHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.activityHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.activityHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Without this call, an Intent replaced later would not update title and weeks.
    readIntentExtras();
  }
}
