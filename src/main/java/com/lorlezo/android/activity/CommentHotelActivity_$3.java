/*
 * Click listener that calls showRatingDialog on the activity; CommentHotelActivity_ attaches it to
 * the goodLayout view when present.
 */
package com.lorlezo.android.activity;

import android.view.View;

class CommentHotelActivity_$3
  implements View.OnClickListener
{
  final CommentHotelActivity_ activity;

  CommentHotelActivity_$3(CommentHotelActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showRatingDialog();
  }
}
