/*
 * Builds Intents that open MyPassagersListActivity_, with chainable setters for the two extras
 * that activity reads when it starts or receives a new intent.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyPassagersListActivity_$IntentBuilder_ extends ActivityIntentBuilder<MyPassagersListActivity_$IntentBuilder_>
{

  public MyPassagersListActivity_$IntentBuilder_(Context context)
  {
    super(context, com.lorlezo.android.activity.MyPassagersListActivity_.class);
  }

  public MyPassagersListActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), com.lorlezo.android.activity.MyPassagersListActivity_.class);
    this.fragment = fragment;
  }

  public MyPassagersListActivity_$IntentBuilder_ withId(String s)
  {
    // The "id" key must match the key loadContacts reads into contactFilter.
    return super.extra("id", s);
  }

  public MyPassagersListActivity_$IntentBuilder_ withIsFromChoose(boolean flag)
  {
    // The "isFromChoose" key is read back by loadContacts into selectMode.
    return super.extra("isFromChoose", flag);
  }

  private Fragment fragment;
}
