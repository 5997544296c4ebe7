/*
 * Builds the Intent that opens CommentHotelActivity_. Each setter stores one string extra under
 * the key that CommentHotelActivity_.loadCodeTable reads back, and returns the builder so calls
 * can be chained.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CommentHotelActivity_$IntentBuilder_
  extends ActivityIntentBuilder<CommentHotelActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public CommentHotelActivity_$IntentBuilder_(Context context)
  {
    super(context, CommentHotelActivity_.class);
  }

  public CommentHotelActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's host activity serves as the Context, so the fragment must be attached when
    // this runs.
    super(fragment.getActivity(), CommentHotelActivity_.class);
    this.fragment_ = fragment;
  }

  public CommentHotelActivity_$IntentBuilder_ setRoomTypeName(String roomTypeName)
  {
    return super.extra("roomTypeName", roomTypeName);
  }

  public CommentHotelActivity_$IntentBuilder_ setOrderID(String orderId)
  {
    // The key is "orderID"; it must stay identical to the key checked in loadCodeTable, or the
    // order id arrives unset.
    return super.extra("orderID", orderId);
  }

  public CommentHotelActivity_$IntentBuilder_ setCheckInTime(String checkInTime)
  {
    return super.extra("checkInTime", checkInTime);
  }

  public CommentHotelActivity_$IntentBuilder_ setHotelID(String hotelId)
  {
    return super.extra("hotelID", hotelId);
  }

  public CommentHotelActivity_$IntentBuilder_ setHotelName(String hotelName)
  {
    return super.extra("hotelName", hotelName);
  }
}
