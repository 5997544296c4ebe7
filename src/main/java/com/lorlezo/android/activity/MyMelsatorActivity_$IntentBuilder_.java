/*
 * Builds Intents that start MyMelsatorActivity_, the subclass, rather than MyMelsatorActivity
 * itself, from either a Context or a support Fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyMelsatorActivity_$IntentBuilder_ extends ActivityIntentBuilder<MyMelsatorActivity_$IntentBuilder_>
{

  public MyMelsatorActivity_$IntentBuilder_(Context context)
  {
    super(context, com.lorlezo.android.activity.MyMelsatorActivity_.class);
  }

  public MyMelsatorActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's host activity supplies the Context, so the fragment must be attached when
    // this constructor runs.
    super(fragment.getActivity(), com.lorlezo.android.activity.MyMelsatorActivity_.class);
    this.fragment = fragment;
  }

  private Fragment fragment;
}
