/*
 * List adapter that renders the feedback conversation's replies, reading the activity's
 * conversation on every call so the count and rows follow the list as it grows. Each row layout
 * holds a user part and a developer part; getView shows one and hides the other according to the
 * reply type, and prints the reply text and its creation day.
 */
package com.lorlezo.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;

class CustomActivity$ReplyAdapter extends BaseAdapter {

    final CustomActivity activity;

    CustomActivity$ReplyAdapter(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.conversation.getReplyList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CustomActivity$ReplyAdapter$ViewHolder viewHolder = null;

        // A new row is inflated and its views cached in a ViewHolder tag; a recycled row reuses
        // the holder stored on it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.fb_custom_item, null);
            viewHolder = new CustomActivity$ReplyAdapter$ViewHolder(this);
            viewHolder.replyText = (TextView) convertView.findViewById(R.id.fb_reply_item);
            viewHolder.replyText2 = (TextView) convertView.findViewById(R.id.fb_reply_item_2);
            viewHolder.customTimeText = (TextView) convertView.findViewById(R.id.customTimeText);
            viewHolder.developerTimeText = (TextView) convertView.findViewById(R.id.developerTimeText);
            viewHolder.customLayout = convertView.findViewById(R.id.customLayout);
            viewHolder.developerLayout = convertView.findViewById(R.id.developerLayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CustomActivity$ReplyAdapter$ViewHolder) convertView.getTag();
        }

        Reply reply = (Reply) activity.conversation.getReplyList().get(position);
        String content;

        // The test is whether reply.type is a suffix of "dev_reply", so "dev_reply" itself selects
        // the developer branch and a type that is not such a suffix selects the user branch.
        if ("dev_reply".endsWith(reply.type)) {

            content = reply.content;


            // setGone(view, true) hides the view; both branches set both parts because rows are
            // recycled across reply types and would otherwise keep the previous row's visibility.
            ViewUtils.setGone(viewHolder.customLayout, true);
            ViewUtils.setGone(viewHolder.developerLayout, false);

            viewHolder.replyText2.setText(content);

            // Dates print as four-digit year, month and day joined by hyphens, without time of
            // day.
            SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd");
            sDateFormat.format(reply.created_at);

            viewHolder.developerTimeText.setText("" + sDateFormat.format(reply.created_at));

        } else {

            content = reply.content;


            ViewUtils.setGone(viewHolder.customLayout, false);
            ViewUtils.setGone(viewHolder.developerLayout, true);

            viewHolder.replyText.setText(content);

            SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd");
            sDateFormat.format(reply.created_at);

            viewHolder.customTimeText.setText("" + sDateFormat.format(reply.created_at));
        }


        return convertView;
    }
}
