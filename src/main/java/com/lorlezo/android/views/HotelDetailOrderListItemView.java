/*
 * Row view for one room type, showing its name, own price, struck-through list price, an arrow
 * icon and up to three tag pictures. The view fields are not created here; a subclass fills them
 * after inflating the layout, so bindData may only run once that binding is done. bindData picks
 * the arrow and divider from the row's position and bookability. It loads tag images through
 * Picasso from the bean's tag list.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.HotelTagsCustomLinkBean;
import com.lorlezo.android.beans.LoadHotelDetailPriceInfo4Bean;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HotelDetailOrderListItemView extends RelativeLayout {

    TextView priceText;

    TextView myPrice;

    ImageView tagImage1;

    ImageView tagImage2;

    ImageView tagImage3;

    Context context;

    TextView roomTypeName;

    ImageView arrowImage;


    DecimalFormat decimalFormat;
    View divider;

    View tagLayout;

    public HotelDetailOrderListItemView(Context context) {
        super(context);
        this.context = context;
        // The "#0.0" pattern keeps one decimal and at least one integer digit, e.g. 3.456 formats
        // as "3.5" and 0.04 as "0.0".
        decimalFormat = new DecimalFormat("#0.0");
    }


    public void bindData(LoadHotelDetailPriceInfo4Bean priceInfoBean, boolean isFirst) {


        roomTypeName.setText(priceInfoBean.getRoomTypeName());
        myPrice.setText(priceInfoBean.getMyPrice());

        // The "￥" sign is prefixed to the list price, and the strike-through flag is OR-ed onto
        // the existing paint flags so other flags such as anti-aliasing stay set.
        priceText.setText("￥" + priceInfoBean.getPriceList());
        priceText.getPaint().setFlags(priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The first row gets the up icon and hides the divider, while later rows get the down icon
        // and show it. A room that can't be booked gets the full icon in either position.
        if (isFirst) {
            if (priceInfoBean.isCanBook()) {
                arrowImage.setImageResource(R.drawable.icon_details_list_up);
            } else {
                arrowImage.setImageResource(R.drawable.icon_details_list_full);
            }
            ViewUtils.setGone(divider, true);
        } else {
            if (priceInfoBean.isCanBook()) {
                arrowImage.setImageResource(R.drawable.icon_details_list_down);
            } else {
                arrowImage.setImageResource(R.drawable.icon_details_list_full);
            }
            ViewUtils.setGone(divider, false);
        }


        // An empty list hides the whole tag area. Otherwise all three images are first hidden, so
        // pictures from an earlier bindData don't linger, and then entries 0 to 2 with a non-empty
        // URL are shown. Entries past the third are ignored. Example: picture URLs "a", "", "c",
        // "d" show tagImage1 and tagImage3 only.
        ArrayList<HotelTagsCustomLinkBean> list = priceInfoBean.getRoomTags();

        int len = list.size();
        if (len == 0) {
            ViewUtils.setGone(tagLayout, true);
        } else {
            ViewUtils.setGone(tagLayout, false);
            ViewUtils.setGone(tagImage1, true);
            ViewUtils.setGone(tagImage2, true);
            ViewUtils.setGone(tagImage3, true);

            for (int i = 0; i < len; i++) {
                String url = list.get(i).getCustomPic();
                if (i == 0) {
                    if (!url.equals("")) {
                        ViewUtils.setGone(tagImage1, false);
                        // The same drawable is shown while loading and if the load fails, so the
                        // slot is never left blank.
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage1);
                    }
                } else if (i == 1) {
                    if (!url.equals("")) {
                        ViewUtils.setGone(tagImage2, false);
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage2);

                    }
                } else if (i == 2) {
                    if (!url.equals("")) {
                        ViewUtils.setGone(tagImage3, false);
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage3);

                    }
                }
            }
        }
    }

}
