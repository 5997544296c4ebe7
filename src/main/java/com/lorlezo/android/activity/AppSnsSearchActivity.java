/*
 * Hosts AppSnsSearchFragment, built with no arguments, inside bookHotelFragmentLayout.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.AppSnsSearchFragment;
import com.lorlezo.android.fragment.AppSnsSearchFragment_;

public class AppSnsSearchActivity extends PodinnActivity {

    void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup stops a second fragment from being added when one tagged
        // "appSnsSearchFragment" already exists, as after recreation or repeated view
        // notifications.
        if (fragmentManager.findFragmentByTag("appSnsSearchFragment") != null) return;
        com.lorlezo.android.fragment.AppSnsSearchFragment appSnsSearchFragment = AppSnsSearchFragment_.builder()
                .build();

        fragmentManager.beginTransaction()
                .add(R.id.bookHotelFragmentLayout, appSnsSearchFragment, "appSnsSearchFragment")
                .commit();
    }
}
