/*
 * Subclass of ActivityFragmentActivity that injects its adapter and view fields. onCreate installs
 * this activity's notifier, registers the activity as a listener and creates the adapter, then
 * runs the superclass onCreate and restores the previous notifier. It then sets the layout. Each
 * setContentView overload fires the notifier, which calls onViewChanged to look up the views,
 * attach the list click handler and call initView. Because of this order, promotionAdapter is
 * assigned before the superclass onCreate, and initView only runs once every view field is bound.
 */
package com.lorlezo.android.activity;

import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.PromotionsListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.viewpagerindicator.LinePageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityFragmentActivity_
        extends ActivityFragmentActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // views bound while the superclass is created are reported to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while this activity's notifier is current, so the listener lands on
        // onViewChangedNotifier_.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations from attaching to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.fragment_activity);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        promotionAdapter = PromotionsListAdapter_.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after every content change keeps the view fields pointing at the current
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the back key did not reach onBackPressed, so it is called here on the
        // first press only (repeat count 0); the event still goes to super.
        if (SdkVersionHelper.getSdkInt() < VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews root) {
        headView = (HeadView) root.findViewById(R.id.headView);
        bannerViewPager = (ViewPager) root.findViewById(R.id.bannerViewPager);
        swipeRefreshWidget = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshWidget);
        indicator = (LinePageIndicator) root.findViewById(R.id.indicator);
        ActivitiesList = (ListView) root.findViewById(R.id.ActivitiesList);
        txtclear = root.findViewById(R.id.txtclear);

        // findViewById returns null when the layout lacks the id, so the click listener is
        // attached only when the list exists.
        if (ActivitiesList != null) {
            ActivitiesList.setOnItemClickListener(new ActivityFragmentActivity_$1(this));
        }
        // Called last so that initView sees every field assigned above.
        initView();
    }

}
