package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;
import org.b.a.e;

public final class PodHotelEventsActivity_ extends PodHotelEventsActivity implements a_2, b_2 {
    private final c injector = new c();

    public void onCreate(Bundle bundle) {
        // The returned value is restored after super.onCreate; the layout is set only after that.
        c previousNotifier = c.a(injector);
        initInjector(bundle);
        super.onCreate(bundle);
        c.a(previousNotifier);
        setContentView(R.layout.activity_book_hotel_layout);
    }

    private void initInjector(Bundle bundle) {
        // The only setup step; this activity reads no extras and has no injected fields.
        c.a((b_2) this);
    }

    public void setContentView(int i) {
        super.setContentView(i);
        injector.a((a_2) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.a((a_2) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((a_2) this);
    }

    /**
     * Only a Fragment-based builder is offered; its constructor needs an attached fragment.
     */
    public static PodHotelEventsActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PodHotelEventsActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Older platforms do not route the back key to onBackPressed themselves
        if (e.a() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void a(a_2 views) {
        // Keeps no views from the layout; it only calls showActivityFragment.
        showActivityFragment();
    }
}
