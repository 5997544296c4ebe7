/*
 * Creates the HotelDetailCommentsFragment_ subclass and gives it the argument bundle gathered
 * through the FragmentBuilder base; callers receive it typed as HotelDetailCommentsFragment.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class HotelDetailCommentsFragment_$FragmentBuilder_ extends FragmentBuilder<HotelDetailCommentsFragment_$FragmentBuilder_, HotelDetailCommentsFragment>
{

    @Override
    public HotelDetailCommentsFragment build() {
        // Builds the subclass so injection and binding run.
        HotelDetailCommentsFragment_ fragment_ = new HotelDetailCommentsFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
