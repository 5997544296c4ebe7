/*
 * Handler that redraws the reply list on the thread it was created on and scrolls to the last
 * reply; with an empty list the selection index is -1.
 */
package com.lorlezo.android.activity;

import android.os.Handler;
import android.os.Message;

class CustomActivity$1 extends Handler
{
  final CustomActivity activity;

  CustomActivity$1(CustomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    this.activity.replyAdapter.notifyDataSetChanged();
    this.activity.replyList.setSelection(this.activity.conversation.getReplyList().size() - 1);
  }
}
