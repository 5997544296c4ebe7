/*
 * Stores a BannerBean as a serializable argument under the key bannerBean, and build() returns a
 * BannerFragment_ carrying that Bundle, which BannerFragment_.readArguments reads back.
 */
package com.lorlezo.android.fragment;

import com.lorlezo.android.beans.BannerBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class BannerFragment_$FragmentBuilder_ extends FragmentBuilder<com.lorlezo.android.fragment.BannerFragment_$FragmentBuilder_ ,com.lorlezo.android.fragment.BannerFragment>
{


    public com.lorlezo.android.fragment.BannerFragment build() {
        BannerFragment_ fragment_ = new BannerFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public com.lorlezo.android.fragment.BannerFragment_$FragmentBuilder_ setBannerBean(BannerBean bannerBean) {
        args.putSerializable("bannerBean", bannerBean);
        return this;
    }

}
