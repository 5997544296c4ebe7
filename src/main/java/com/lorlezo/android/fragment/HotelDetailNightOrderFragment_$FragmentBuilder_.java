package com.lorlezo.android.fragment;

import org.b.a.a.c;

/**
 * Declares nothing beyond its superclass, typed with itself and the fragment.
 */
public class HotelDetailNightOrderFragment_$FragmentBuilder_
    extends c<HotelDetailNightOrderFragment_$FragmentBuilder_, HotelDetailNightOrderFragment>
{
}
