/*
 * Adds one IFragment to the hotelListFragmentLayout container through a support fragment
 * transaction; the subclass MyMelsatorActivity_ calls addFragment once its layout is set.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import com.lorlezo.android.fragment.IFragment;
import com.lorlezo.android.fragment.IFragment_;

public class MyMelsatorActivity extends PodinnActivity
{

    public MyMelsatorActivity()
    {
    }

    void addFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        IFragment ifragment = IFragment_.builder().build();
        // The "iFragment" tag lets the fragment manager find this fragment by tag later.
        fragmentManager.beginTransaction().add(cn.melsator.android.R.id.hotelListFragmentLayout, ifragment, "iFragment").commit();
    }
}
