package com.lorlezo.android.activity;

import android.support.v4.app.x;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.ActivityFragment;
import com.lorlezo.android.fragment.ActivityFragment_;

public class PodHotelEventsActivity extends PodinnActivity {
    /**
     * Called from a(...) in PodHotelEventsActivity_; the fragment is tagged "activityFragment" and
     * tied to R.id.bookHotelFragmentLayout.
     */
    void showActivityFragment() {
        x supportFragmentManager = getSupportFragmentManager();
        ActivityFragment activityFragment = ActivityFragment_.builder().a();
        supportFragmentManager.a().a(R.id.bookHotelFragmentLayout, activityFragment, "activityFragment").a();
    }
}
