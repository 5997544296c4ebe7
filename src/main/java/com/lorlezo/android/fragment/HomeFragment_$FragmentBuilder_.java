/*
 * Builds a HomeFragment_ carrying the FragmentBuilder's argument bundle, so callers receive the
 * subclass that binds views and services.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class HomeFragment_$FragmentBuilder_ extends FragmentBuilder<HomeFragment_$FragmentBuilder_, HomeFragment>
{

    @Override
    public HomeFragment build() {
        HomeFragment_ fragment_ = new HomeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
