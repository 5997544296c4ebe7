/*
 * Click listener that forwards any click on the view it is attached to to the activity's
 * openModifyPage.
 */
package com.lorlezo.android.activity;

import android.view.View;

class MyPassagersListActivity_$1
  implements android.view.View.OnClickListener
{

  MyPassagersListActivity_$1(MyPassagersListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    activity.openModifyPage();
  }

  final MyPassagersListActivity_ activity;
}
