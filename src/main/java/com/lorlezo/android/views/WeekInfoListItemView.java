/*
 * One row of a per-night list; its three TextViews are plain fields, null until assigned, and must
 * be set before bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.WeekInfo;

public class WeekInfoListItemView extends LinearLayout {

    TextView dateText, priceText, weekText;

    public WeekInfoListItemView(Context context) {
        super(context);
    }

    /**
     * Shows the night's date, weekday and member price (会员价).
     */
    public void bind(WeekInfo weekInfo) {
        dateText.setText(weekInfo.getDate());
        weekText.setText(weekInfo.getWeek());
        // The price is shown as returned after the ¥ sign, so 199 shows as ¥199; nothing is
        // formatted or rounded here.
        priceText.setText("¥" + weekInfo.getPrice());
    }
}
