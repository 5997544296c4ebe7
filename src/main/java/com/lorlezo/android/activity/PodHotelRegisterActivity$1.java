/*
 * Timer task that fires on the Timer's background thread and posts one countdown tick to the
 * activity's UI thread, because views may only be changed there.
 */
package com.lorlezo.android.activity;

import java.util.TimerTask;

class PodHotelRegisterActivity$1 extends TimerTask
{
  final PodHotelRegisterActivity activity;

  PodHotelRegisterActivity$1(PodHotelRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.runOnUiThread(new PodHotelRegisterActivity$1$1(this));
  }
}
