/*
 * Builds the Intent that starts PodHotelNightOrderActivity_, adding the hotel phone and the order
 * bean as extras. The keys "hotelPhone" and "orderBean" must match those read in readIntentExtras;
 * the bean goes in as a Serializable value and is cast back to ConfirOrderBean there.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.ConfirOrderBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelNightOrderActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelNightOrderActivity_$IntentBuilder_>
{
  private Fragment fragment;

  public PodHotelNightOrderActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, PodHotelNightOrderActivity_.class);
  }

  public PodHotelNightOrderActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // getActivity() supplies the Context and returns null while the fragment is not attached.
    super(paramFragment.getActivity(), PodHotelNightOrderActivity_.class);
    this.fragment = paramFragment;
  }

  public PodHotelNightOrderActivity_$IntentBuilder_ withHotelPhone(String paramString)
  {
    return super.extra("hotelPhone", paramString);
  }

  public PodHotelNightOrderActivity_$IntentBuilder_ withOrderBean(ConfirOrderBean paramConfirOrderBean)
  {
    return super.extra("orderBean", paramConfirOrderBean);
  }
}
