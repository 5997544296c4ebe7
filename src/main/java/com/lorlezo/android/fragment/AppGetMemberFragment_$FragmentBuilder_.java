/*
 * Builds an AppGetMemberFragment_ carrying the builder's argument bundle; withMemId adds the
 * member whose profile it shows.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppGetMemberFragment_$FragmentBuilder_
        extends FragmentBuilder<AppGetMemberFragment_$FragmentBuilder_, AppGetMemberFragment> {


    @Override
    public AppGetMemberFragment build() {
        AppGetMemberFragment_ fragment_ = new AppGetMemberFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    /**
     * Stored under "memId", which the fragment reads in onCreate. Leaving it out, or passing null
     * or empty, shows the user's own profile.
     */
    public AppGetMemberFragment_$FragmentBuilder_ withMemId(String memId) {
        args.putString("memId", memId);
        return this;
    }
}
