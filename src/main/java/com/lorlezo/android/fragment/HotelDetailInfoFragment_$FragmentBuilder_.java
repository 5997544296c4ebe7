package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Typed with itself and the fragment; build() makes a HotelDetailInfoFragment_.
 */
public class HotelDetailInfoFragment_$FragmentBuilder_
    extends FragmentBuilder<HotelDetailInfoFragment_$FragmentBuilder_, HotelDetailInfoFragment>
{

    @Override
    public HotelDetailInfoFragment build() {
        // Builds the subclass so injection and binding run.
        HotelDetailInfoFragment_ fragment_ = new HotelDetailInfoFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
