/*
 * Holds the six views of one reply row so recycled rows skip findViewById; the adapter stores it
 * as the row view's tag.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.TextView;

class CustomActivity$ReplyAdapter$ViewHolder
{
  View customLayout;
  View developerLayout;
  TextView replyText;
  TextView replyText2;
  TextView customTimeText;
  TextView developerTimeText;
  final CustomActivity$ReplyAdapter adapter;

  CustomActivity$ReplyAdapter$ViewHolder(CustomActivity$ReplyAdapter adapter)
  {
    this.adapter = adapter;
  }
}
