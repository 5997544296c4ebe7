/*
 * Builds an Intent that starts DynamicCircleActivity_ with no extras; the fragment constructor
 * uses the fragment's host activity as the Context, so that fragment must be attached.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DynamicCircleActivity_$IntentBuilder_
  extends ActivityIntentBuilder<DynamicCircleActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public DynamicCircleActivity_$IntentBuilder_(Context context)
  {
    super(context, DynamicCircleActivity_.class);
  }

  public DynamicCircleActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), DynamicCircleActivity_.class);
    this.fragment_ = fragment;
  }
}
