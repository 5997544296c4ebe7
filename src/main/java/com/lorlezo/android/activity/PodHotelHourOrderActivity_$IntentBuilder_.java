/*
 * Builds the Intent that opens PodHotelHourOrderActivity_ and puts the hotel phone and the order
 * under the keys that the activity's readIntentExtras looks up. Each setter returns the builder,
 * so calls can chain.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.ConfirOrderBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelHourOrderActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelHourOrderActivity_$IntentBuilder_>
{
  private Fragment fragment;

  public PodHotelHourOrderActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, PodHotelHourOrderActivity_.class);
  }

  public PodHotelHourOrderActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // The fragment's hosting activity becomes the context, so call this while the fragment is
    // attached.
    super(paramFragment.getActivity(), PodHotelHourOrderActivity_.class);
    this.fragment = paramFragment;
  }

  public PodHotelHourOrderActivity_$IntentBuilder_ hotelPhone(String paramString)
  {
    return super.extra("hotelPhone", paramString);
  }

  public PodHotelHourOrderActivity_$IntentBuilder_ orderBean(ConfirOrderBean paramConfirOrderBean)
  {
    return super.extra("orderBean", paramConfirOrderBean);
  }
}
