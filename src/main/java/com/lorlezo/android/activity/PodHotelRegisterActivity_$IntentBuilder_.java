/*
 * Builds the Intent that starts the generated registration activity. It carries no extras, and its
 * fragment constructor takes the context from the fragment's host activity.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelRegisterActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelRegisterActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public PodHotelRegisterActivity_$IntentBuilder_(Context context)
  {
    super(context, PodHotelRegisterActivity_.class);
  }

  public PodHotelRegisterActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), PodHotelRegisterActivity_.class);
    this.fragment_ = fragment;
  }
}
