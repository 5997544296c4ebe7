/*
 * Item-click listener that takes the item at the clicked position from the list's adapter, casts
 * it to MyselfPriceListBean and passes it to the activity's openBeanLink.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.MyselfPriceListBean;

class MySelfPriceListActivity_$2
  implements android.widget.AdapterView.OnItemClickListener
{

  MySelfPriceListActivity_$2(MySelfPriceListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView adapterview, View view, int i, long l)
  {
    activity.openBeanLink((MyselfPriceListBean)adapterview.getAdapter().getItem(i));
  }

  final MySelfPriceListActivity_ activity;
}
