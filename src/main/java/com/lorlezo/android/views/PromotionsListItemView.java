/*
 * Shows a promotion entry. Types 1 and 2 get fixed titles and built-in icons with the description.
 * Any other type uses the entry's own title, its date or description, and a remote image. A badge
 * appears when the entry asks for it.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.PromotionBean;
import com.squareup.picasso.Picasso;

public class PromotionsListItemView extends LinearLayout {
  TextView titleText;
  ImageView iconImage;
  TextView descText;
  View badgeView;

  private Context context;

  public PromotionsListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(PromotionBean liveBean) {
    if (liveBean.isNeedShowBadge()) {
      ViewUtils.setGone(badgeView, false);
    } else {
      ViewUtils.setGone(badgeView, true);
    }
    // Types 1 and 2 both show CL_DESC and do not load a remote image.
    if (liveBean.getPromotionType() == 1) {
      titleText.setText("海棠资讯");
      iconImage.setImageResource(R.drawable.icon_activity_news);
      descText.setText(liveBean.getCL_DESC());
    } else if (liveBean.getPromotionType() == 2) {
      titleText.setText("阿棠说说");
      iconImage.setImageResource(R.drawable.icon_activity_talk);
      descText.setText(liveBean.getCL_DESC());
    } else {
      titleText.setText(liveBean.getCL_TITLE());
      // The date is shown when present; the description is used only when the date is null or
      // empty.
      if(TextUtils.isEmpty(liveBean.getCL_DATE())){
        descText.setText(liveBean.getCL_DESC());
      }else{
        descText.setText(liveBean.getCL_DATE());
      }
      // fit() makes Picasso scale the loaded image to iconImage's measured size, with the no-icon
      // drawable shown until it arrives.
      Picasso.with(context).load(liveBean.getCL_FILE_PATH()).placeholder(R.drawable.icon_activity_noicon).fit().into(iconImage);
    }

  }
}
