/*
 * Hosts AppMemberGetMyFocusListFragment inside bookHotelFragmentLayout and passes it pmId and
 * focused through the fragment builder. addFragment looks up the tag first, so no second copy is
 * added when the fragment manager already holds "appMemberGetMyFocusListFragment", as it does
 * after the activity is recreated.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.AppMemberGetMyFocusListFragment;
import com.lorlezo.android.fragment.AppMemberGetMyFocusListFragment_;

public class AppMemberGetMyFocusListActivity extends PodinnActivity {

    /**
     * Stays 0 unless the subclass finds an "SM_PM_ID" extra.
     */
    int pmId;

    /**
     * Stays false unless an "isFocused" extra is present.
     */
    boolean focused;

    void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("appMemberGetMyFocusListFragment") != null) return;
        com.lorlezo.android.fragment.AppMemberGetMyFocusListFragment appMemberGetMyFocusListFragment = AppMemberGetMyFocusListFragment_.builder()
                .smPmId(pmId)
                .focused(focused)
                .build();

        fragmentManager.beginTransaction()
                .add(R.id.bookHotelFragmentLayout, appMemberGetMyFocusListFragment, "appMemberGetMyFocusListFragment")
                .commit();
    }
}
