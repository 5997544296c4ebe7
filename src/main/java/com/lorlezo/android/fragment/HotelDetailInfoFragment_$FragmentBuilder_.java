package com.lorlezo.android.fragment;

import org.b.a.a.c;

/**
 * Declares nothing beyond its superclass, typed with itself and the fragment.
 */
public class HotelDetailInfoFragment_$FragmentBuilder_
    extends c<HotelDetailInfoFragment_$FragmentBuilder_, HotelDetailInfoFragment>
{
}
