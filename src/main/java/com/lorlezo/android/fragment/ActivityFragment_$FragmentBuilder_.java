/*
 * Builds an ActivityFragment_ carrying the builder's argument bundle; ActivityFragment_.builder()
 * creates the builder.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class ActivityFragment_$FragmentBuilder_
        extends FragmentBuilder<ActivityFragment_$FragmentBuilder_, ActivityFragment> {

    @Override
    public ActivityFragment build() {
        ActivityFragment_ fragment_ = new ActivityFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
