/*
 * Lists promotions passed in by intent and opens a tapped item's link in
 * PodHotelHttpShowActivity_. Read state is kept in the "promotions" preferences file, keyed by
 * each item's CL_ID. The first tap on an item stores true and clears that row's badge. The
 * PromotionSpecialListActivity_ subclass fills the fields before setupViews runs.
 */
package com.lorlezo.android.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.lorlezo.android.adapter.PromotionsListAdapter;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

public class PromotionSpecialListActivity extends PodinnActivity {
    HeadView headView;

    ListView listView;

    View clearView;

    int promotionType;

    ArrayList<PromotionBean> promotionList;

    PromotionsListAdapter adapter;

    private SharedPreferences promotionsPrefs;

    void setupViews() {
        // Only types 1 and 2 set a title; any other value, including the default 0, leaves the
        // header as the layout defines it.
        if (promotionType == 1) {
            headView.setTitle("布丁资讯");
        } else if (promotionType == 2) {
            headView.setTitle("阿布说说");
        }

        // Has to be set here because onPromotionClick reads it, and list taps can only arrive
        // after setupViews.
        promotionsPrefs = getSharedPreferences("promotions" , MODE_PRIVATE);
        listView.setAdapter(adapter);
        // promotionList is null when the extra was absent, and it is passed to the adapter as it
        // is.
        adapter.setData(promotionList);
    }

    void onPromotionClick(PromotionBean bean) {

        if(bean != null){
            // A missing key reads as false, so only the first tap writes the flag. commit writes
            // synchronously, clears the bean's badge and redraws the list; later taps go straight
            // to opening.
            if(!promotionsPrefs.getBoolean(bean.getCL_ID(), false)) {
                SharedPreferences.Editor editor = promotionsPrefs.edit();
                editor.putBoolean(bean.getCL_ID(), true);
                editor.commit();

                bean.setNeedShowBadge(false);
                adapter.notifyDataSetChanged();
            }
            // Opens the item's URL with its title whether or not it had been read before.
            PodHotelHttpShowActivity_.intent(this).link(bean.getCL_URL()).title(bean.getCL_TITLE()).start();
        }

    }
}
