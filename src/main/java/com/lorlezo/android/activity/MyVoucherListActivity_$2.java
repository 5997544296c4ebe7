/*
 * Item-click listener that takes the item at the clicked position from the list's adapter, casts
 * it to MyvouchBean and passes it to the activity's openBeanLink.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.MyvouchBean;

class MyVoucherListActivity_$2
  implements android.widget.AdapterView.OnItemClickListener
{

  MyVoucherListActivity_$2(MyVoucherListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView adapterview, View view, int i, long l)
  {
    activity.openBeanLink((MyvouchBean)adapterview.getAdapter().getItem(i));
  }

  final MyVoucherListActivity_ activity;
}
