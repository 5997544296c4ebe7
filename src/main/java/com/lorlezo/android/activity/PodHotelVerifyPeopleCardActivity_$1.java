package com.lorlezo.android.activity;

import android.view.View;

/**
 * Submit button clicks send the ID card number to CheckNewUser.
 */
class PodHotelVerifyPeopleCardActivity_$1
  implements View.OnClickListener
{
  final PodHotelVerifyPeopleCardActivity_ activity;

  PodHotelVerifyPeopleCardActivity_$1(PodHotelVerifyPeopleCardActivity_ paramPodHotelVerifyPeopleCardActivity_)
  {
    this.activity = paramPodHotelVerifyPeopleCardActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.checkPeopleCard();
  }
}
