/*
 * Sync callback for the feedback conversation; sent user replies need no action, while received
 * developer replies trigger a list refresh.
 */
package com.lorlezo.android.activity;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class CustomActivity$3
  implements SyncListener
{
  final CustomActivity activity;

  CustomActivity$3(CustomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSendUserReply(List<Reply> replies) {}

  @Override
  public void onReceiveDevReply(List<Reply> replies)
  {
    // Runs before the empty check, so the spinner stops even when no new reply arrived; only one
    // or more replies post a redraw message.
    this.activity.refreshLayout.setRefreshing(false);
    if ((replies == null) || (replies.size() < 1)) {
      return;
    }
    this.activity.replyHandler.sendMessage(new Message());
  }
}
