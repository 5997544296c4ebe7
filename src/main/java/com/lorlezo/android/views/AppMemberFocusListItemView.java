/*
 * List row for a member in a follow list. bind shows the nickname, signature, avatar and follow
 * status. The two click handlers count an event through the hosting activity, then post a follow
 * or unfollow event with the bound bean on the default EventBus.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.AppMemberGetMyFocusListActivity;
import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.otto.FocusListDoFocusEvent;
import com.lorlezo.android.otto.FocusListUnDoFocusEvent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class AppMemberFocusListItemView extends LinearLayout {

	ImageView userImage;
	TextView nickText;
	TextView signText;

	View focusLayout;
	TextView statusText;

	/**
	 * Kept for Picasso and for the click handlers, which cast it to
	 * AppMemberGetMyFocusListActivity; any other context throws ClassCastException on click.
	 */
	Context context;

	public AppMemberFocusListItemView(Context context) {
		super(context);
		this.context = context;
	}

	public AppMemberFocusListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private SnsMemberFocusBean data;

	public void bind(SnsMemberFocusBean data) {
		this.data = data;
		nickText.setText(data.getNick());
		signText.setText(data.getSign());

		// A null or empty picture URL falls back to the bundled default icon, which is also used
		// as the placeholder and error image.
		if (!TextUtils.isEmpty(data.getUserPic())) {
			Picasso.with(context).load(data.getUserPic()).fit()
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon).into(userImage);
		} else {
			Picasso.with(context).load(R.drawable.user_icon).into(userImage);
		}

		// Status 0 shows the follow button and hides the label. Statuses 1 and 2 show the matching
		// label and hide the button while keeping its space. Other values change nothing, so a
		// reused row keeps its previous state.
		if (data.getStatus() == 0) {
			ViewUtils.setGone(statusText, true);
			ViewUtils.setInvisible(focusLayout, false);
		} else if (data.getStatus() == 1) {
			ViewUtils.setGone(statusText, false);
			statusText.setText("已关注");
			ViewUtils.setInvisible(focusLayout, true);
		} else if (data.getStatus() == 2) {
			ViewUtils.setGone(statusText, false);
			statusText.setText("互相关注");
			ViewUtils.setInvisible(focusLayout, true);
		}
	}

	void onAlreadyFocusedClick() {
		((AppMemberGetMyFocusListActivity) context)
				.countEvent("AppMemberGetMyFocusListFragment_allReadyFocusedText");
		EventBus.getDefault().post(new FocusListUnDoFocusEvent(data));
	}

	void onFocusClick() {
		((AppMemberGetMyFocusListActivity) context)
				.countEvent("AppMemberGetMyFocusListFragment_focusLayout");
		EventBus.getDefault().post(new FocusListDoFocusEvent(data));
	}

}
