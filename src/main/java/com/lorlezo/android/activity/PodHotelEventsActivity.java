/*
 * Hosts a single ActivityFragment, adding it only when the fragment manager does not already hold
 * one under its tag.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.ActivityFragment;
import com.lorlezo.android.fragment.ActivityFragment_;

public class PodHotelEventsActivity extends PodinnActivity {
    /**
     * Called from onViewChanged in PodHotelEventsActivity_; the fragment is tagged
     * "activityFragment" and tied to R.id.bookHotelFragmentLayout.
     */
    void showActivityFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This check stops a second copy being added when onViewChanged runs again or the manager
        // already holds the fragment after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("activityFragment") != null) {
            return;
        }
        ActivityFragment activityFragment = ActivityFragment_.builder().build();
        // The container id must exist in the layout set by PodHotelEventsActivity_. commit is
        // applied later, not immediately.
        supportFragmentManager.beginTransaction().add(R.id.bookHotelFragmentLayout, activityFragment, "activityFragment").commit();
    }
}
