package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class IFragment_$FragmentBuilder_
        extends FragmentBuilder<IFragment_$FragmentBuilder_, IFragment> {

    @Override
    public IFragment build() {
        // Builds the subclass so injection and binding run.
        IFragment_ fragment_ = new IFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
