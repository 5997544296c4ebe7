/*
 * Runs on the UI thread once per second. It decrements the activity's shared start counter and
 * shows the seconds left on the verify button. When the counter reaches zero it stops the timer,
 * resets the counter to 60, and re-enables the button with its normal label.
 */
package com.lorlezo.android.activity;

import android.text.Html;
import android.widget.TextView;

import cn.melsator.android.R;

// One tick of the resend countdown, run on the UI thread.
class PodHotelRegisterActivity$1$1
  implements Runnable
{
  final PodHotelRegisterActivity$1 task;

  PodHotelRegisterActivity$1$1(PodHotelRegisterActivity$1 task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    PodHotelRegisterActivity activity = this.task.activity;
    activity.start = (-1 + activity.start);
    TextView verifyButton = this.task.activity.verifyButton;
    StringBuilder text = new StringBuilder().append("<font color='#ffffff'>").append(this.task.activity.start).append("秒</font>  重新获取");
    verifyButton.setText(Html.fromHtml(text.toString()));
    // The counter goes 60, 59, … down to 0 over sixty ticks, and only the tick that reaches 0
    // restores the button.
    if (this.task.activity.start != 0)
      return;
    this.task.activity.instancetimer.cancel();
    this.task.activity.start = 60;
    this.task.activity.verifyButton.setEnabled(true);
    this.task.activity.verifyButton.setText(R.string.get_identifying_text);
  }
}
