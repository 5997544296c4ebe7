package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Fluent builder typed on itself, producing a HotelDetailCommentsFragment.
 */
public class HotelDetailCommentsFragment_$FragmentBuilder_ extends FragmentBuilder<HotelDetailCommentsFragment_$FragmentBuilder_, HotelDetailCommentsFragment>
{
}
