/*
 * Forwards promotion list clicks to onPromotionClick, casting the adapter item at the clicked
 * position to PromotionBean; ActivityFragment_.onViewChanged installs it.
 */
package com.lorlezo.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.PromotionBean;

class ActivityFragment_$1
        implements AdapterView.OnItemClickListener {

    final ActivityFragment_ fragment;

    ActivityFragment_$1(ActivityFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onPromotionClick((PromotionBean) parent.getAdapter().getItem(position));
    }

}
