/*
 * Builds Intents that start MyVoucherListActivity_, the subclass, from either a Context or a
 * support Fragment, with no extras of its own.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyVoucherListActivity_$IntentBuilder_ extends ActivityIntentBuilder<MyVoucherListActivity_$IntentBuilder_>
{

  public MyVoucherListActivity_$IntentBuilder_(Context context)
  {
    super(context, com.lorlezo.android.activity.MyVoucherListActivity_.class);
  }

  public MyVoucherListActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's host activity supplies the Context, so the fragment must be attached at this
    // point.
    super(fragment.getActivity(), com.lorlezo.android.activity.MyVoucherListActivity_.class);
    this.fragment = fragment;
  }

  private Fragment fragment;
}
