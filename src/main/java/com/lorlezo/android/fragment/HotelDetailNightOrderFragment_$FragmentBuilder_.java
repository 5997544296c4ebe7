package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Typed with itself and the fragment; build() makes a HotelDetailNightOrderFragment_.
 */
public class HotelDetailNightOrderFragment_$FragmentBuilder_
    extends FragmentBuilder<HotelDetailNightOrderFragment_$FragmentBuilder_, HotelDetailNightOrderFragment>
{

    @Override
    public HotelDetailNightOrderFragment build() {
        // Builds the subclass so injection and binding run.
        HotelDetailNightOrderFragment_ fragment_ = new HotelDetailNightOrderFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
