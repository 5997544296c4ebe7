/*
 * Click listener that calls onNewSnsClick on the activity; DynamicCircleActivity_ attaches it to
 * the newSns view when present.
 */
package com.lorlezo.android.activity;

import android.view.View;

class DynamicCircleActivity_$1
  implements View.OnClickListener
{
  final DynamicCircleActivity_ activity;

  DynamicCircleActivity_$1(DynamicCircleActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onNewSnsClick();
  }
}
