/*
 * Builds a PodHotelArroundFragment_ whose argument Bundle can carry a "hasLoadedOnce" flag; build
 * attaches that Bundle, and the fragment's injectArguments copies the flag into its refreshing
 * field during onCreate.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class PodHotelArroundFragment_$FragmentBuilder_
    extends FragmentBuilder<PodHotelArroundFragment_$FragmentBuilder_, PodHotelArroundFragment>
{


    public PodHotelArroundFragment build() {
        PodHotelArroundFragment_ fragment_ = new PodHotelArroundFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public PodHotelArroundFragment_$FragmentBuilder_ setHasLoadedOnce(boolean hasLoadedOnce) {
        args.putBoolean("hasLoadedOnce", hasLoadedOnce);
        return this;
    }

}
