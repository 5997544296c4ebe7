/*
 * List row for a post in search results. bindContent fills the title, text, author, date, reply
 * and share counts, avatar and an optional content image. onImageClick opens that image in a
 * gallery activity and plays the hosting activity's push-in animation.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.ImageGarellyActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.fragment.FullContentImageDialogFragment;
import com.squareup.picasso.Picasso;

public class AppSnsSearchListItemView extends LinearLayout {

	ImageView avatarImage;
	TextView nickText;
	TextView contentText;
	TextView dateText;
	ImageView contentImage;
	TextView replyCountText;
	TextView shareCountText;

	TextView titleText;

	Context context;

	public void setFromSnsDetail(boolean isFromSnsDetail) {
		this.fromSnsDetail = isFromSnsDetail;
	}

	public AppSnsSearchListItemView(Context context) {
		super(context);
		this.context = context;
	}

	public AppSnsSearchListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private FullContentImageDialogFragment imageDialog;
	private SnsContentBean data;
	private boolean fromSnsDetail;

	public void bindContent(SnsContentBean data) {
		this.data = data;
		contentText.setText(data.getSC_CONTENT());
		nickText.setText(data.getSC_NICK());
		dateText.setText(data.getSC_DATE());
		// Appending an empty string turns the count into text, so setText does not treat the
		// number as a string resource id.
		replyCountText.setText(data.getSC_R_COUNT() + "");
		shareCountText.setText(data.getSC_S_COUNT() + "");
		titleText.setText(data.getSC_TITLE());
		if (!TextUtils.isEmpty(data.getUserPic())) {
			Picasso.with(context).load(data.getUserPic()).fit()
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon).into(avatarImage);
		} else {
			// Without a user picture, the default icon is loaded with the same placeholder and
			// error settings.
			Picasso.with(context).load(R.drawable.user_icon).fit()
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon).into(avatarImage);
		}

		// A post without an image hides the image view entirely. Both branches set the visibility,
		// so a reused row never keeps the previous post's visibility.
		if (TextUtils.isEmpty(data.getSC_IMG())) {
			ViewUtils.setGone(contentImage, true);
		} else {
			ViewUtils.setGone(contentImage, false);
			Picasso.with(context).load(data.getSC_IMG()).fit()
					.placeholder(R.drawable.user_icon)
					.error(R.drawable.user_icon).into(contentImage);
		}
	}

	void onImageClick() {
		// Opens the gallery only while no dialog is attached. The single URL is wrapped in a
		// one-element array, and the context must be a PodinnActivity for the animation cast.
		if (imageDialog == null || !imageDialog.isAdded()) {
			String[] imageUrls = new String[1];
			imageUrls[0] = data.getSC_IMG();
			ImageGarellyActivity_.intentBuilder(context).imageUrls(imageUrls)
					.start();
			((PodinnActivity) context).pushInAnimation();
		}
	}
}
