/*
 * Builds a MoreFragment_ and hands it the argument bundle kept by the FragmentBuilder base class;
 * this builder adds no arguments of its own.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class MoreFragment_$FragmentBuilder_ extends FragmentBuilder<MoreFragment_$FragmentBuilder_, MoreFragment>
{

    @Override
    public MoreFragment build() {
        MoreFragment_ fragment_ = new MoreFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
