package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Declares no arguments of its own and relies entirely on the inherited FragmentBuilder behaviour.
 */
public class ControlFragment_$FragmentBuilder_
        extends FragmentBuilder<ControlFragment_$FragmentBuilder_, ControlFragment>
{
}
