/*
 * Sets the activity_book_hotel_layout layout for PodHotelEventsActivity and shows its fragment
 * once views exist. onCreate makes its injector current, registers itself, runs the superclass
 * onCreate, restores the previous notifier and then sets the layout. Each setContentView overload
 * fires the injector, and onViewChanged then calls showActivityFragment.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelEventsActivity_ extends PodHotelEventsActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // Registering while injector is current is what makes the later setContentView call reach
        // onViewChanged.
        initInjector(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout must contain bookHotelFragmentLayout, the container showActivityFragment adds
        // into.
        setContentView(R.layout.activity_book_hotel_layout);
    }

    private void initInjector(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static PodHotelEventsActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PodHotelEventsActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Older platforms do not route the back key to onBackPressed themselves
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void onViewChanged(HasViews views) {
        // Runs after each layout change. The tag check in showActivityFragment keeps repeated
        // calls from adding a second fragment.
        showActivityFragment();
    }
}
