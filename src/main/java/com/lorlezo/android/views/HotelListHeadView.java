/*
 * Header of the hotel list, holding a ViewPager of banners. Both constructors cast the context to
 * FragmentActivity, so the view must be created inside one. bannerPager is set by a subclass after
 * inflation, before setUpBannerData runs.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorlezo.android.adapter.BannerGalleryAdapter;
import com.lorlezo.android.beans.BannerBean;

import java.util.List;

public class HotelListHeadView extends RelativeLayout {

    public HotelListHeadView(Context context) {
        super(context);
        activity = (FragmentActivity) context;

    }


    public HotelListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (FragmentActivity) context;
    }

    FragmentActivity activity;

    ViewPager bannerPager;

    BannerGalleryAdapter bannerAdapter;

    public void setUpBannerData(List<BannerBean> bannerList) {


        // Each call builds a fresh adapter on the activity's support fragment manager and attaches
        // it before passing in the banner list.
        bannerAdapter = new BannerGalleryAdapter(activity.getSupportFragmentManager());
        bannerPager.setAdapter(bannerAdapter);
        bannerAdapter.setData(bannerList);

    }

}
