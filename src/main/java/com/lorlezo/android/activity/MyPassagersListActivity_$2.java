/*
 * Item-click listener that takes the item at the clicked position from the list's adapter and
 * hands it, cast to FavoretecontactsBean, to the activity's selectPassager.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.FavoretecontactsBean;

class MyPassagersListActivity_$2
  implements android.widget.AdapterView.OnItemClickListener
{

  MyPassagersListActivity_$2(MyPassagersListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView adapterview, View view, int i, long l)
  {
    activity.selectPassager((FavoretecontactsBean)adapterview.getAdapter().getItem(i));
  }

  final MyPassagersListActivity_ activity;
}
