/*
 * Social feed screen with three swipeable tabs for hot, friends' and same-city posts, each a
 * fragment built in initViews. currentPage, updated by the tab listeners, decides which post type
 * the new-post button sends to CreateSnsActivity_, and the type field it sets is also overwritten
 * by an incoming CreateSnsSuccessEvent. The screen listens on the default EventBus between
 * onCreate and onDestroy.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.PodHotelArroundFragment;
import com.lorlezo.android.fragment.PodHotelArroundFragment_;
import com.lorlezo.android.fragment.PodHotelFriendFragment;
import com.lorlezo.android.fragment.PodHotelFriendFragment_;
import com.lorlezo.android.fragment.PodHotelHotFragment;
import com.lorlezo.android.fragment.PodHotelHotFragment_;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.views.HeadView;
import com.viewpagerindicator.TabPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DynamicCircleActivity extends PodinnActivity {

    /**
     * Indexed by page position, so the order must match the fragment order in initViews.
     */
    String[] tabTitles = {"热门动态", "好友动态", "同城动态"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread by EventBus; a type of "1" resets the friend fragment's loading
     * state and switches to tab 1, while other types only update the field.
     */
    public void onEventMainThread(CreateSnsSuccessEvent event) {
        Log.e("morgan", "CreateSnsSuccessEvent");
        type = event.getType();
        if (type.equals("1")) {
            friendFragment.resetLoadState();
            tabIndicator.setCurrentItem(1);
        }
    }

    TabPageIndicator tabIndicator;
    LoginStateNew loginState;

    private List<Fragment> fragments;
    PodHotelHotFragment hotFragment;
    PodHotelFriendFragment friendFragment;
    PodHotelArroundFragment aroundFragment;
    int currentPage;
    HeadView headView;

    void initViews() {
        headView.setTitle("动态圈");
        headView.showNewSns();


        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Set the ViewPager into offscreen, so it will not recreate the fragment every time when swipe the fragment(current fragment and the near fragment.)
        pager.setOffscreenPageLimit(1);
        this.fragments = new ArrayList<Fragment>();
        hotFragment = PodHotelHotFragment_.builder().setHasLoadedOnce(false).build();
        fragments.add(hotFragment);
        friendFragment = PodHotelFriendFragment_.builder().setHasLoadedOnce(false).build();
        fragments.add(friendFragment);
        aroundFragment = PodHotelArroundFragment_.builder().setHasLoadedOnce(false).build();
        fragments.add(aroundFragment);
        FragmentPagerAdapter adapter = new DynamicCircleActivity$DynamicCircleAdapter(this, getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(pager);
        // The page-change listener is attached only after this, so selecting tab 1 here does not
        // fire it and currentPage is set by hand; logged-out users keep the default 0.
        if (!loginState.isLoggedIn()) {
            tabIndicator.setCurrentItem(0);
        } else {
            tabIndicator.setCurrentItem(1);
            currentPage = 1;
        }
        tabIndicator.setOnPageChangeListener(new DynamicCircleActivity$1(this));
        tabIndicator.setOnTabReselectedListener(new DynamicCircleActivity$2(this));
    }

    private String type = "0";

    void onNewSnsClick() {
        countEvent("DynamicCircleActivity_newSns");
        // Logged-out users are sent to the login screen instead of the post editor.
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(this).start();
            pushInAnimation();
        } else {
            // Maps the page to a post type: 0 gives "1", 1 gives "5", 2 gives "2"; any other value
            // leaves the type from the previous call or event.
            if (currentPage == 0) {
                type = "1";
            } else if (currentPage == 1) {
                type = "5";
            } else if (currentPage == 2) {
                type = "2";
            }
            CreateSnsActivity_.intentBuilder(this).type(type).start();
            pushInAnimation();
        }
    }
}
