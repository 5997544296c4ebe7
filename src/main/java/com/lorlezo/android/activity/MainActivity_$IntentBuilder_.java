package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * This builder has no setter for "isFromMelsator", so it never sets the fromHostApp extra.
 */
public class MainActivity_$IntentBuilder_
  extends ActivityIntentBuilder<MainActivity_$IntentBuilder_>
{
  private Fragment fragment;
  
  public MainActivity_$IntentBuilder_(Context context)
  {
    super(context, MainActivity_.class);
  }
  
  public MainActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MainActivity_.class);
    this.fragment = fragment;
  }
}
