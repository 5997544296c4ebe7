package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Typed with itself and the fragment; build() makes a HotelDetailOrderFragment_.
 */
public class HotelDetailOrderFragment_$FragmentBuilder_
    extends FragmentBuilder<HotelDetailOrderFragment_$FragmentBuilder_, HotelDetailOrderFragment>
{

    @Override
    public HotelDetailOrderFragment build() {
        // Builds the subclass so injection and binding run.
        HotelDetailOrderFragment_ fragment_ = new HotelDetailOrderFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
