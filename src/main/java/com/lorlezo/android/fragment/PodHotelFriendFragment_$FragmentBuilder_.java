/*
 * Creates a PodHotelFriendFragment_ with an argument Bundle; setting hasLoadedOnce to true makes
 * the fragment start with listLoaded set, so refreshFirstPage skips its first load.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class PodHotelFriendFragment_$FragmentBuilder_
    extends FragmentBuilder<PodHotelFriendFragment_$FragmentBuilder_, PodHotelFriendFragment>
{


    public PodHotelFriendFragment build() {
        PodHotelFriendFragment_ fragment_ = new PodHotelFriendFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public PodHotelFriendFragment_$FragmentBuilder_ setHasLoadedOnce(boolean hasLoadedOnce) {
        args.putBoolean("hasLoadedOnce", hasLoadedOnce);
        return this;
    }

}
