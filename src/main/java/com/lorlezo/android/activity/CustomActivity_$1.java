/*
 * Click listener that calls sendReply on the activity; CustomActivity_ attaches it to the send
 * button when present.
 */
package com.lorlezo.android.activity;

import android.view.View;

class CustomActivity_$1
  implements View.OnClickListener
{
  final CustomActivity_ activity;

  CustomActivity_$1(CustomActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.sendReply();
  }
}
