/*
 * Subclass of HotelDetailHourOrderFragment that supplies its login state and binds its widgets.
 * onCreate sets loginState under this fragment's notifier before the base onCreate registers with
 * the event bus. After the view is created, onViewChanged finds the refresh layout, price text and
 * order button, wires the button to bookRoom and then calls initData.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailHourOrderFragment_ extends HotelDetailHourOrderFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration inside initServices lands on this fragment's notifier; the previous one is
    // restored once the base onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int viewId)
  {
    // Null outside the life of the view, so lookups then find nothing.
    return this.contentView == null ? null : this.contentView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView == null)
      this.contentView = inflater.inflate(R.layout.fragment_hotel_detail_hour_order, container, false);
    return this.contentView;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView = null;
    super.onDestroyView();
  }

  private void initServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Must exist before the order button can be tapped, since bookRoom reads it first.
    this.loginState = LoginStateNew_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.refreshLayout = ((SwipeRefreshLayout)hasViews.findViewById(R.id.swipeRefreshWidget));
    this.roomPriceText = ((TextView)hasViews.findViewById(R.id.roomPriceText));
    this.orderButton = hasViews.findViewById(R.id.orderButton);
    // The click handler is attached only if the button was found.
    if (this.orderButton != null)
      this.orderButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HotelDetailHourOrderFragment_.this.bookRoom();
        }
      });
    // Runs last because initData uses refreshLayout, which must already be bound.
    initData();
  }
}
