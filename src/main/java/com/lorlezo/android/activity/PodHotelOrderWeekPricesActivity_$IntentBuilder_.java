/*
 * Builds the Intent that opens the generated week-prices activity. Callers can attach a card name
 * and a list of week entries as extras, under the keys that
 * PodHotelOrderWeekPricesActivity_.readIntentExtras reads back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.WeekInfo;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelOrderWeekPricesActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelOrderWeekPricesActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public PodHotelOrderWeekPricesActivity_$IntentBuilder_(Context context)
  {
    super(context, PodHotelOrderWeekPricesActivity_.class);
  }

  public PodHotelOrderWeekPricesActivity_$IntentBuilder_(Fragment fragment)
  {
    // The base builder takes the fragment's host activity as its context, so the fragment must
    // already be attached; getActivity() returns null before that.
    super(fragment.getActivity(), PodHotelOrderWeekPricesActivity_.class);
    this.fragment_ = fragment;
  }

  public PodHotelOrderWeekPricesActivity_$IntentBuilder_ setCardName(String cardName)
  {
    return super.extra("cardName", cardName);
  }

  /**
   * The key must match the one readIntentExtras looks up, and that method reads the value back
   * with getSerializable.
   */
  public PodHotelOrderWeekPricesActivity_$IntentBuilder_ setWeekInfoArrayList(ArrayList<WeekInfo> weekInfoArrayList)
  {
    return super.extra("weekInfoArrayList", weekInfoArrayList);
  }
}
