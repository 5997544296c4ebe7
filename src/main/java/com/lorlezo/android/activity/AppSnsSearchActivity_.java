package com.lorlezo.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;
import org.b.a.e;

/**
 * Subclass that sets activity_book_hotel_layout and then adds the search fragment.
 */
public final class AppSnsSearchActivity_
        extends AppSnsSearchActivity
        implements a_2, b_2 {

    private final c viewInjector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is installed only around initFromBundle and super.onCreate. The previous
        // value is restored before setContentView.
        c previousViewInjector = c.a(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewInjector);
        setContentView(R.layout.activity_book_hotel_layout);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        c.a((b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press calls onBackPressed, and only while e.a() is below
        // 5. The event still goes to super.
        if ((e.a() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(a_2 sourceView) {
        // addFragment needs bookHotelFragmentLayout, which the layout set in onCreate provides.
        addFragment();
    }

}
