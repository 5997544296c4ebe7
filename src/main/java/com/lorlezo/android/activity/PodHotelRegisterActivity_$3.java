/*
 * Click listener for the agreement checkbox image. It forwards to agreeImage(), which flips
 * consent and swaps its drawable.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelRegisterActivity_$3
  implements View.OnClickListener
{
  final PodHotelRegisterActivity_ activity;

  PodHotelRegisterActivity_$3(PodHotelRegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.agreeImage();
  }
}
