/*
 * Builds the launch intent for the generated gallery activity, carrying the URL array under the
 * "imageUrls" key that ImageGarellyActivity_.readExtras reads back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ImageGarellyActivity_$IntentBuilder_
  extends ActivityIntentBuilder<ImageGarellyActivity_$IntentBuilder_>
{
  private Fragment fragment;
  
  public ImageGarellyActivity_$IntentBuilder_(Context context)
  {
    super(context, ImageGarellyActivity_.class);
  }
  
  /**
   * Uses the fragment's host activity as the context and keeps the fragment.
   */
  public ImageGarellyActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ImageGarellyActivity_.class);
    this.fragment = fragment;
  }
  
  public ImageGarellyActivity_$IntentBuilder_ imageUrls(String[] imageUrls)
  {
    return super.extra("imageUrls", imageUrls);
  }
}
