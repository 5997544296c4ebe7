/*
 * Launches the feed screen: it reads the intent extras, gets the adapter, location and login
 * helpers, and binds views when the content view is set. onCreate installs its own notifier around
 * initServices and super.onCreate, so the listener registered in initServices is attached to it.
 * Setting the layout then notifies that listener, and onViewChanged finds the views, attaches the
 * new-post and row click handlers, and calls setupViews. This order ensures that the extras, the
 * helpers and the parent's EventBus registration are all in place before setupViews runs.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AppSnsSearchAdapter_;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeopleSns2Activity_
        extends PeopleSns2Activity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so registrations made
        // elsewhere are not sent here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which runs onViewChanged and, through it,
        // setupViews.
        setContentView(R.layout.activity_people_sns2);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The adapter, location and login state come from getInstance_ lookups before any view
        // exists.
        this.adapter = AppSnsSearchAdapter_.getInstance_(this);
        this.location = MyLocationNew_.getInstance_(this);
        this.loginState = LoginStateNew_.getInstance_(this);
        injectExtras();
    }

    /**
     * Every setContentView variant sends the notification, so the views are bound whichever
     * variant is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    public static PeopleSns2Activity_$IntentBuilder_ createIntentBuilder(Context context) {
        return new PeopleSns2Activity_$IntentBuilder_(context);
    }

    public static PeopleSns2Activity_$IntentBuilder_ createIntentBuilder(Fragment supportFragment) {
        return new PeopleSns2Activity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first press of the back key (keycode 4) goes to onBackPressed;
        // the key is still passed on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.headView = ((HeadView) finder.findViewById(R.id.headView));
        this.listView = ((LoadMoreListView) finder.findViewById(R.id.hotleCommentList));
        this.noDataView = ((NoDataView) finder.findViewById(R.id.noDataCue));
        {
            // The new-post view may be missing from the layout, so its click handler is attached
            // only if the view is found.
            View view = finder.findViewById(R.id.newSns);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        PeopleSns2Activity_.this.startNewSns();
                    }
                });
            }
        }
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                    // The parent's adapter wraps the two header views, so position counts them and
                    // getItem still returns the matching post.
                    PeopleSns2Activity_.this.openSnsDetail(((SnsContentBean) parent.getAdapter().getItem(position)));
                }
            });
        }
        setupViews();
    }

    /**
     * Each extra is copied only when its key is present, so a missing key keeps the field's
     * current value, and a missing bundle leaves all three fields unchanged.
     */
    private void injectExtras() {
        Bundle temp = getIntent().getExtras();
        if (temp != null) {
            if (temp.containsKey("isMyFriendSns")) this.isMyFriendSns = (temp.getBoolean("isMyFriendSns"));
            if (temp.containsKey("isMy")) this.isMy = (temp.getBoolean("isMy"));
            if (temp.containsKey("memId")) this.memId = (temp.getString("memId"));
        }
    }

    /**
     * A new intent updates the fields, but setupViews does not run again, so the title and the
     * requests already sent keep the old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}
