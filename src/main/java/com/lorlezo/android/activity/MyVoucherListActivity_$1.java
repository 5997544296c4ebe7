/*
 * Click listener that calls the activity's openRules whenever the view it is attached to is
 * clicked.
 */
package com.lorlezo.android.activity;

import android.view.View;

class MyVoucherListActivity_$1
  implements android.view.View.OnClickListener
{

  MyVoucherListActivity_$1(MyVoucherListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    activity.openRules();
  }

  final MyVoucherListActivity_ activity;
}
