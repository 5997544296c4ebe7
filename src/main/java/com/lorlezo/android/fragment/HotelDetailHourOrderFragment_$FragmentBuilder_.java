/*
 * Creates the HotelDetailHourOrderFragment_ subclass and attaches the argument bundle collected by
 * the FragmentBuilder base before returning it to the caller.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class HotelDetailHourOrderFragment_$FragmentBuilder_ extends FragmentBuilder<HotelDetailHourOrderFragment_$FragmentBuilder_, HotelDetailHourOrderFragment>
{

    @Override
    public HotelDetailHourOrderFragment build() {
        // Builds the subclass so injection and binding run.
        HotelDetailHourOrderFragment_ fragment_ = new HotelDetailHourOrderFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
