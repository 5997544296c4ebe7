/*
 * Click listener that calls onDestinationClicked on the activity; CommentHotelActivity_ attaches
 * it to the outPurposeLayout view when that view exists.
 */
package com.lorlezo.android.activity;

import android.view.View;

class CommentHotelActivity_$2
  implements View.OnClickListener
{
  final CommentHotelActivity_ activity;

  CommentHotelActivity_$2(CommentHotelActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onDestinationClicked();
  }
}
