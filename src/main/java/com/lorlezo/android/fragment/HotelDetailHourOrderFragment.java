/*
 * Shows the hourly-room price for the hotel of the host activity and lets the user book it.
 * initData, run once, takes the hotel id and order bean from the activity, loads rooms and sets up
 * pull-to-refresh. onResult fills the order bean, the price and the button from the first room
 * returned. The fragment listens on the default EventBus from onCreate to onDestroy, and a login
 * event reloads the rooms.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodHotelDetailActivity;
import com.lorlezo.android.activity.PodHotelHourOrderActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.LoadHotelHourRoomBean;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.LoadHotelHourRoomParser;
import com.lorlezo.android.request.LoadHotelHourRoomRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class HotelDetailHourOrderFragment extends BaseFragment
  implements SwipeRefreshLayout.OnRefreshListener
{
  SwipeRefreshLayout refreshLayout;
  View orderButton;
  TextView roomPriceText;
  String hotelId;
  LoginStateNew loginState;
  /**
   * Guards initData so a rebound view does not reload or re-register the refresh listener.
   */
  private boolean loaded;
  private View rootView;
  private ArrayList<LoadHotelHourRoomBean> roomList;
  /**
   * Default bean, replaced in initData by the one the activity returns.
   */
  private ConfirOrderBean orderBean = new ConfirOrderBean();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated once and reused; removing it from an old parent first lets it be attached again.
    if (this.rootView == null)
    {
      Log.e("devtag", "onCreateView");
      this.rootView = inflater.inflate(R.layout.fragment_hotel_detail_hour_order, null);
    }
    ViewGroup parent = (ViewGroup)this.rootView.getParent();
    if (parent != null)
      parent.removeView(this.rootView);
    return this.rootView;
  }

  void initData()
  {
    if (!loaded)
    {
      // hotelId must be set before loadRooms, since the request is built from it.
      this.hotelId = ((PodHotelDetailActivity)getActivity()).getHotelID();
      this.orderBean = ((PodHotelDetailActivity)getActivity()).getOrderBean();
      loadRooms(true);
      this.refreshLayout.setOnRefreshListener(this);
      this.refreshLayout.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
      loaded = true;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy()
  {
    // Any failure to unregister is swallowed so destruction completes.
    super.onDestroy();
    try
    {
      EventBus.getDefault().unregister(this);
    }
    catch (Throwable ignored)
    {
    }
  }

  /**
   * EventBus calls this on the main thread; rooms are reloaded with the spinner only when the
   * event reports a login.
   */
  public void onEventMainThread(UpdateLogInEvent event)
  {
    Log.e("devtag", "UpdateLogInEvent");
    if (event.isLogin())
      loadRooms(true);
  }

  private void loadRooms(boolean show)
  {
    // Pull-to-refresh passes false, since the swipe layout already shows its own indicator.
    if (show)
      showProgressDialog();
    WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
    webServiceUtil.setRequest(new LoadHotelHourRoomRequest(this.hotelId, (PodinnActivity)getActivity(), this));
    webServiceUtil.execute(new Void[] { null });
  }

  @Override
  public void onResult(Object result)
  {
    dismissProgressDialog();
    // Both indicators are cleared for any result, even one of another type.
    this.refreshLayout.setRefreshing(false);
    if ((result instanceof LoadHotelHourRoomParser))
    {
      this.roomList = ((LoadHotelHourRoomParser)result).getSelfPriceList();
      updateRoomInfo();
    }
  }

  private void updateRoomInfo()
  {
    // Only the first room is used; an empty or null list leaves the bean, price and button as they
    // were.
    if ((this.roomList != null) && (this.roomList.size() > 0))
    {
      String roomNo = this.roomList.get(0).getHR_ROOM_NO();
      this.orderBean.setRoomType(roomNo);
      this.orderBean.setRoomTypeName("钟点房");
      this.orderBean.setRoomCount("1");
      this.orderBean.setHotelID(this.hotelId);

      // The price string is parsed as an integer, e.g. "98" gives 98 for both total and payment; a
      // non-integer price throws NumberFormatException.
      this.orderBean.setTotalPrice(Integer.valueOf(this.roomList.get(0).getPirce()).intValue());
      this.orderBean.setPayment(Integer.valueOf(this.roomList.get(0).getPirce()).intValue());

      this.roomPriceText.setText(this.roomList.get(0).getPirce());
      // Only the exact string "true" disables the button; anything else, including null, enables
      // it.
      if ("true".equals(this.roomList.get(0).getIsFull()))
      {
        this.orderButton.setEnabled(false);
        this.orderButton.setBackgroundResource(R.drawable.btn_details_list_full);
      }
      else
      {
        this.orderButton.setEnabled(true);
        this.orderButton.setBackgroundResource(R.drawable.btn_details_list_booking_selector);
      }
    }
  }

  @Override
  public void onRefresh()
  {
    loadRooms(false);
  }

  void bookRoom()
  {
    // Logged-in users go to the order screen with the filled bean and the hotel phone; others go
    // to login, and a later login event reloads the rooms.
    if (this.loginState.isLoggedIn())
    {
      String hotelPhone = ((PodHotelDetailActivity)getActivity()).getHotelPhone();
      PodHotelHourOrderActivity_.intentBuilder(this)
        .orderBean(this.orderBean)
        .hotelPhone(hotelPhone)
        .start();
    }
    else
    {
      PodHotelLogInActivity_.newIntentBuilder(this).start();
    }
  }
}
