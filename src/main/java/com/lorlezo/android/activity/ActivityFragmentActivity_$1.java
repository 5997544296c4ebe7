/*
 * Forwards a list item click to the activity's onPromotionClick with the adapter item at the
 * clicked position.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.PromotionBean;

class ActivityFragmentActivity_$1 implements AdapterView.OnItemClickListener {


    final ActivityFragmentActivity_ activity;

    ActivityFragmentActivity_$1(ActivityFragmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter only holds PromotionBean items; any other type throws
        // ClassCastException.
        activity.onPromotionClick(((PromotionBean) parent.getAdapter().getItem(position)));
    }
}
