/*
 * Shows a member's feed as two fragments: a member header in the top layout and a post list in the
 * bottom one, both given memId. The post-list fragment also receives isMy and isFriendSns.
 * setupFragments sets the title and the header buttons, then adds the fragments only when no
 * fragment tagged appGetMemberFragment exists, so fragments restored by the FragmentManager are
 * not added twice.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.AppGetMemberFragment;
import com.lorlezo.android.fragment.AppGetMemberFragment_;
import com.lorlezo.android.fragment.AppSnsSearchFragment;
import com.lorlezo.android.fragment.AppSnsSearchFragment_;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.views.HeadView;

/**
 * 圈子列表
 */
public class PeopleSnsActivity extends PodinnActivity {

    HeadView headView;

    boolean isMy;

    boolean isFriendSns;

    String memId;

    LoginStateNew loginState;

    void setupFragments() {
        if (isMy) {
        	headView.setTitle("我的动态");
        	headView.showNewSns();
        } else {
        	headView.setTitle("好友动态");
        	headView.showTelOnly();
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("appGetMemberFragment") != null) return;
        AppGetMemberFragment appGetMemberFragment = AppGetMemberFragment_.builder()
                .memId(memId).build();
        fm.beginTransaction().add(R.id.topFragmentLayout, appGetMemberFragment, "appGetMemberFragment").commit();

        AppSnsSearchFragment appSnsSearchFragment = AppSnsSearchFragment_.builder()
                .fromPeopleSns(true)
                .isMy(isMy).isMyFriendSns(isFriendSns)
                .memId(memId).build();

        fm.beginTransaction().add(R.id.bottomFragmentLayout, appSnsSearchFragment, "appSnsSearchFragment")
                .commit();
    }

    void startNewSns() {
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(PeopleSnsActivity.this).start();
            pushInAnimation();
            return;
        }

        // Only the own feed opens the post editor with type 3; on any other feed, a logged-in tap
        // does nothing.
        if (isMy) {
        	CreateSnsActivity_.intentBuilder(this).type("3")
            .a();
            pushInAnimation();
        }
    }
}
