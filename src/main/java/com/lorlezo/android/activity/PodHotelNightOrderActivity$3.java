/*
 * Item handler for the call-choice dialog built in callHotel. It closes the dialog, logs a
 * CALL_INFO_ID analytics event, then starts an ACTION_CALL intent: item 0 dials the number in the
 * app's tel string resource and any other item dials the activity's hotelPhone.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.melsator.android.R;

import com.umeng.analytics.MobclickAgent;

class PodHotelNightOrderActivity$3
  implements DialogInterface.OnClickListener
{
  final PodHotelNightOrderActivity activity;

  PodHotelNightOrderActivity$3(PodHotelNightOrderActivity paramPodHotelNightOrderActivity)
  {
    this.activity = paramPodHotelNightOrderActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    Intent localIntent;
    if (paramInt == 0)
    {
      MobclickAgent.onEvent(this.activity, "CALL_INFO_ID");
      localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.getString(R.string.tel)));
      this.activity.startActivity(localIntent);
    }
    else
    {
      MobclickAgent.onEvent(this.activity, "CALL_INFO_ID");
      // A null hotelPhone becomes the text "null" through string concatenation, giving the URI
      // "tel:null".
      localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.hotelPhone));
      this.activity.startActivity(localIntent);
    }
  }
}
