/*
 * Builds the Intent that starts PodHotelMapRoutePlanActivity_, chaining extras onto the base
 * ActivityIntentBuilder. The two with-methods put the start and end locations under the keys that
 * the activity's readIntentExtras reads back, so a key renamed on one side breaks the other.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelMapRoutePlanActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelMapRoutePlanActivity_$IntentBuilder_>
{
  private Fragment fragment;

  public PodHotelMapRoutePlanActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, PodHotelMapRoutePlanActivity_.class);
  }

  public PodHotelMapRoutePlanActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // getActivity() supplies the Context here, and it returns null while the fragment is not
    // attached to an activity.
    super(paramFragment.getActivity(), PodHotelMapRoutePlanActivity_.class);
    this.fragment = paramFragment;
  }

  public PodHotelMapRoutePlanActivity_$IntentBuilder_ withEndLocation(String paramString)
  {
    return super.extra("endLocationString", paramString);
  }

  public PodHotelMapRoutePlanActivity_$IntentBuilder_ withStartLocation(String paramString)
  {
    return super.extra("startLocationString", paramString);
  }
}
