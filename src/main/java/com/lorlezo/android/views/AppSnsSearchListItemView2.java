/*
 * Shows one social-post search result. bind copies the text fields of a SnsContentBean into the
 * row's text views and loads the poster's avatar and an optional post image with Picasso.
 * showImages opens that post image in a gallery screen. The view fields are filled by
 * AppSnsSearchListItemView2_ after inflation, so bind must run after that, and showImages uses the
 * content saved by the last bind.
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

public class AppSnsSearchListItemView2 extends LinearLayout {

    TextView userNameText, addressText, timeText, contentText, goodText, commentText;

    ImageView userImage, contentImage;

    /**
     * Set only by bind, so showImages needs a prior bind to have a post whose image URL it can
     * read.
     */
    private SnsContentBean content;

    private FullContentImageDialogFragment fullContentDialog;

    /**
     * Used for the Picasso loads and for starting the gallery; showImages also casts it to
     * PodinnActivity.
     */
    Context context;
    private boolean fromSnsDetail;

    public AppSnsSearchListItemView2(Context context) {
        super(context);
        this.context = context;
    }

    public AppSnsSearchListItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void bind(SnsContentBean content) {
        this.content = content;

        contentText.setText(content.getSC_CONTENT());
        userNameText.setText(content.getSC_NICK());
        timeText.setText(content.getSC_DATE());
        // Appending an empty string hands the counts to setText as text.
        commentText.setText(content.getSC_R_COUNT()+"");
        goodText.setText(content.getSC_S_COUNT()+"");
        addressText.setText(content.getSC_TITLE());

        // The avatar is requested only when a URL exists; the user_icon drawable shows while
        // loading and when loading fails.
        if (!TextUtils.isEmpty(content.getUserPic())) {
            Picasso.with(context).load(content.getUserPic()).fit()
                    .placeholder(R.drawable.user_icon)
                    .error(R.drawable.user_icon).into(userImage);
        }

        // With no image URL the content image is set to gone. Otherwise it is made visible again
        // before loading, because an earlier bind may have hidden it.
        if (TextUtils.isEmpty(content.getSC_IMG())) {
            ViewUtils.setGone(contentImage, true);
        } else {
            ViewUtils.setGone(contentImage, false);
            Picasso.with(context).load(content.getSC_IMG()).fit()
                    .placeholder(R.drawable.user_icon)
                    .error(R.drawable.user_icon).into(contentImage);
        }


    }


    void showImages() {

        if (fullContentDialog == null || !fullContentDialog.isAdded()) {
            // The gallery takes an array of URLs; here the array holds only the single post image.
            String[] imgs = new String[1];
            imgs[0] = content.getSC_IMG();
            ImageGarellyActivity_.intentBuilder(context).imageUrls(imgs).start();
            ((PodinnActivity)context).pushInAnimation();
        }
    }

    public void setFromSnsDetail(boolean fromSnsDetail) {
        this.fromSnsDetail = fromSnsDetail;
    }
}
