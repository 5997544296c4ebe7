/*
 * Hosts the app's five-tab main screen and moves it back to the first tab when login state
 * changes. onCreate registers with EventBus, builds the tabs and registers the SDK error receiver,
 * and onDestroy undoes all three. The subclass sets loginState and fromHostApp before onCreate
 * runs, because the tab listener and the choice of starting tab read them.
 */
package com.lorlezo.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.ActivityFragment_;
import com.lorlezo.android.fragment.BookingFragment_;
import com.lorlezo.android.fragment.IFragment_;
import com.lorlezo.android.fragment.MoreFragment_;
import com.lorlezo.android.fragment.SpecialPriceFragment_;
import com.lorlezo.android.otto.LogOutEvent;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.tools.LoginStateNew;

import de.greenrobot.event.EventBus;

public class MainActivity extends PodinnActivity {

    FragmentTabHost tabHost = null;

    private View tabIndicator = null;

    private MainActivity$SDKReceiver sdkReceiver;

    /**
     * Tag of the fourth tab; selecting it while logged out opens the login screen.
     */
    static String tabTagI = "I";

    boolean fromHostApp;

    LoginStateNew loginState;

    public void onEventMainThread(UpdateLogInEvent event) {
        Log.e("mira", "MainActivity UpdateLogInEvent");

        // Resets only when the event asks for a reset and not to keep the tab. resetTabTask then
        // runs on the main handler after 500 ms.
        if (!event.shouldKeepTab() && event.shouldResetTab()) {
            handler.postDelayed(resetTabTask, 500L);
        }
    }

    public void onEventMainThread(LogOutEvent event) {
        Log.e("mira", "MainActivity LogOutEvent");

        if (tabHost.getCurrentTab() != 0) {
            tabHost.setCurrentTab(0);
        }
    }

    final Handler handler = new Handler();

    /**
     * Posted by the UpdateLogInEvent handler. onDestroy removes it so it cannot run after tabHost
     * is cleared.
     */
    Runnable resetTabTask = new Runnable() {
        @Override
        public void run() {
            if (tabHost.getCurrentTab() != 0) {
                tabHost.setCurrentTab(0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_main);

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Set before the tabs are added, so the jump to tab 3 below for fromHostApp also triggers
        // this login check.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener(){

            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals(tabTagI) && !loginState.isLoggedIn()) {
                    PodHotelLogInActivity_.newIntentBuilder(MainActivity.this).fromMainActivity(true).start();
                }
            }

        });


        tabIndicator = createTabIndicator("", R.layout.booking_indicator);

        tabHost.addTab(tabHost.newTabSpec("booking")
                .setIndicator(tabIndicator), BookingFragment_.class,
                null);
        

        tabIndicator = createTabIndicator("", R.layout.activity_indicator);

        tabHost.addTab(tabHost.newTabSpec("activity")
                .setIndicator(tabIndicator),
                ActivityFragment_.class, null);

        tabIndicator = createTabIndicator("", R.layout.discount_indicator);

        tabHost.addTab(tabHost.newTabSpec("discount")
                .setIndicator(tabIndicator),
                SpecialPriceFragment_.class, null);

        tabIndicator = createTabIndicator("", R.layout.i_indicator);

        tabHost.addTab(tabHost.newTabSpec(tabTagI)
                .setIndicator(tabIndicator), IFragment_.class,
                null);

        tabIndicator = createTabIndicator("", R.layout.more_indicator);

        tabHost.addTab(tabHost.newTabSpec("more")
                .setIndicator(tabIndicator), MoreFragment_.class,
                null);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new MainActivity$SDKReceiver(this);
        registerReceiver(sdkReceiver, iFilter);


        if (fromHostApp){
            tabHost.setCurrentTab(3);
        }

    }

    /**
     * Inflates the layout with no parent and sets the text of its tabText view, so each layout
     * passed in must contain that id.
     */
    private View createTabIndicator(String title,int layout){
        View tabContent = getLayoutInflater().inflate(layout, null);

        TextView tabTitle = (TextView) tabContent.findViewById(R.id.tabText);
        tabTitle.setText(title);;
        return tabContent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending reset is removed before tabHost is set to null, because resetTabTask reads
        // tabHost.
        handler.removeCallbacks(resetTabTask);
        tabHost = null;

        // Any error from unregister is swallowed, so the receiver below is still unregistered.
        try{
            EventBus.getDefault().unregister(this);
        }catch (Throwable e){}

        unregisterReceiver(sdkReceiver);

    }

    @Override
    public void onBackPressed() {

        // finish() does not end this method: the tab check below still runs.
        if (fromHostApp){
            finish();
        }

        // Back from any other tab goes to the first tab; only on tab 0 does back fall through to
        // the default handling.
        if (tabHost.getCurrentTab() != 0) {
            tabHost.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }

    }

}
