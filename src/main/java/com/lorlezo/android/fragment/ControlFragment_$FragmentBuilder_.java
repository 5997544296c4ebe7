package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Declares no arguments of its own and relies on the inherited FragmentBuilder behaviour; build()
 * makes a ControlFragment_.
 */
public class ControlFragment_$FragmentBuilder_
        extends FragmentBuilder<ControlFragment_$FragmentBuilder_, ControlFragment>
{

    @Override
    public ControlFragment build() {
        ControlFragment_ fragment_ = new ControlFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
