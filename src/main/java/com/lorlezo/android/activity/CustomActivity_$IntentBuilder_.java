/*
 * Builds an Intent that starts CustomActivity_, taking either a Context or a fragment whose host
 * activity is used as the Context; it sets no extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CustomActivity_$IntentBuilder_
  extends ActivityIntentBuilder<CustomActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public CustomActivity_$IntentBuilder_(Context context)
  {
    super(context, CustomActivity_.class);
  }

  public CustomActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CustomActivity_.class);
    this.fragment_ = fragment;
  }
}
