/*
 * Pull-to-refresh listener that starts a reply sync with the feedback server by calling the
 * activity's syncReplies.
 */
package com.lorlezo.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CustomActivity$2
  implements SwipeRefreshLayout.OnRefreshListener
{
  final CustomActivity activity;

  CustomActivity$2(CustomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
    this.activity.syncReplies();
  }
}
