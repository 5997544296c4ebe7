/*
 * Click listener that calls the activity's openRules whenever the view it is attached to is
 * clicked.
 */
package com.lorlezo.android.activity;

import android.view.View;

class MySelfPriceListActivity_$1
  implements android.view.View.OnClickListener
{

  MySelfPriceListActivity_$1(MySelfPriceListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    activity.openRules();
  }

  final MySelfPriceListActivity_ activity;
}
