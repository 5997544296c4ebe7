/*
 * Forwards a click on the bound view to the activity's submitIfValid; CommentHotelActivity_
 * attaches it to the sure button.
 */
package com.lorlezo.android.activity;

import android.view.View;

class CommentHotelActivity_$1
  implements View.OnClickListener
{
  final CommentHotelActivity_ activity;

  CommentHotelActivity_$1(CommentHotelActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submitIfValid();
  }
}
