/*
 * List row showing one reply. bind fills the text, author, date and avatar. A tap on the avatar
 * counts an event and plays the hosting activity's push-in animation.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.AppSnsDetailActivity;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.SnsReplayBean;
import com.lorlezo.android.config.MyMemId;
import com.squareup.picasso.Picasso;

public class AppSnsReplaySearchListItemView extends LinearLayout {

	ImageView userImage;

	TextView userNameText;

	TextView contentText;

	TextView timeText;

	Context context;

	public AppSnsReplaySearchListItemView(Context context) {
		super(context);
		this.context = context;
	}

	public AppSnsReplaySearchListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private SnsReplayBean data;

	public void bind(SnsReplayBean data) {
		this.data = data;
		contentText.setText(data.getSR_REPLAY());
		userNameText.setText(data.getSR_NICK());
		timeText.setText(data.getSR_DATE());
		// A null or empty picture URL loads the default icon instead.
		if (!TextUtils.isEmpty(data.getUserPic())) {
			Picasso.with(context).load(data.getUserPic()).fit()
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon).into(userImage);
		} else {
			Picasso.with(context).load(R.drawable.user_icon).into(userImage);
		}
	}

	/**
	 * Casts the context to both AppSnsDetailActivity and PodinnActivity, so it must be an instance
	 * of each. data must already be bound, or the member-id comparison throws
	 * NullPointerException.
	 */
	void onUserImageClick() {
		((AppSnsDetailActivity) context)
				.countEvent("AppSnsDetailActivity_item_userImage");
		if (data.getSR_PM_ID() == MyMemId.currentMemberId) {
			((PodinnActivity) context).pushInAnimation();
		} else {
			((PodinnActivity) context).pushInAnimation();
		}
	}

}
