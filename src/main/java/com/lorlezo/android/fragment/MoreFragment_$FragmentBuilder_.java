package com.lorlezo.android.fragment;

import org.b.a.a.c;

/**
 * Declares no members; all behaviour comes from its superclass with these type arguments.
 */
public class MoreFragment_$FragmentBuilder_ extends c<MoreFragment_$FragmentBuilder_, MoreFragment>
{
}
