/*
 * Builds the intent that opens the ID card check screen and carries the order bean under the key
 * that the screen reads back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.ConfirOrderBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelVerifyPeopleCardActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelVerifyPeopleCardActivity_$IntentBuilder_>
{
  private Fragment fragment;

  public PodHotelVerifyPeopleCardActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, PodHotelVerifyPeopleCardActivity_.class);
  }

  /**
   * Uses the fragment's activity as the context, so the fragment has to be attached when this
   * runs.
   */
  public PodHotelVerifyPeopleCardActivity_$IntentBuilder_(Fragment paramFragment)
  {
    super(paramFragment.getActivity(), PodHotelVerifyPeopleCardActivity_.class);
    this.fragment = paramFragment;
  }

  /**
   * This key must stay equal to the one that readIntentExtras looks up.
   */
  public PodHotelVerifyPeopleCardActivity_$IntentBuilder_ confirOrderBean(ConfirOrderBean paramConfirOrderBean)
  {
    return super.extra("confirOrderBean", paramConfirOrderBean);
  }
}
