/*
 * Coupon picker row. bind shows a regular coupon as a coloured amount badge and a special coupon
 * through a separate coupon view, then fills in the name and validity. It marks the row checked
 * when the item's code matches the selected code of its own kind, since regular and special
 * coupons are compared against different selected codes.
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
import com.lorlezo.android.beans.SelectListItem;

public class ChooseVoucherListItemView extends LinearLayout {


    TextView            amountText, nameText, validityText;

    View                 couponView;

    ImageView checkedImage;


    float largeTextSize, smallTextSize;

    Context context;

    public ChooseVoucherListItemView(Context context) {
        super(context);
        this.context = context;
    }


    public void bind(SelectListItem selectListItem, String selectedCouponCode, String selectedSpecCouponCode) {

        boolean isSpec = selectListItem.isSpec();

        String value = selectListItem.getValue();


        // Special items hide the amount badge and use a 13sp name; regular items show the badge
        // and use a 16sp name.
        if (isSpec) {
            ViewUtils.setGone(couponView, false);
            ViewUtils.setGone(amountText, true);

            nameText.setTextSize(13f);
        } else {
            nameText.setTextSize(16f);

            ViewUtils.setGone(couponView, true);
            ViewUtils.setGone(amountText, false);

            int amount = selectListItem.getMoney();
            amountText.setText("" + amount);
            // The badge background follows the amount: 10, 20 and 30 have their own drawables, and
            // any other amount, e.g. 50 or 5, uses the 40 drawable.
            switch (amount) {
                case 10:
                    amountText.setBackgroundResource(R.drawable.bg_coupon_10);
                    break;
                case 20:
                    amountText.setBackgroundResource(R.drawable.bg_coupon_20);
                    break;
                case 30:
                    amountText.setBackgroundResource(R.drawable.bg_coupon_30);
                    break;
                default:
                    amountText.setBackgroundResource(R.drawable.bg_coupon_40);
                    break;
            }
        }

        nameText.setText(selectListItem.getText());
        validityText.setText("有效期：" + selectListItem.getEndInfo());

        // Only the part before the first underscore is compared, e.g. A12_3 becomes A12. With an
        // empty value, the check mark keeps whatever visibility it already had.
        if (!TextUtils.isEmpty(value)) {
            value = value.split("_")[0];
            if (isSpec) {
                if (value.equals(selectedSpecCouponCode)) {
                    ViewUtils.setGone(checkedImage, false);
                } else {
                    ViewUtils.setGone(checkedImage, true);
                }
            } else {
                if (value.equals(selectedCouponCode)) {
                    ViewUtils.setGone(checkedImage, false);
                } else {
                    ViewUtils.setGone(checkedImage, true);
                }
            }
        }

    }
}
