/*
 * Subclass that wires PushSettingActivity's views. onCreate swaps in this instance's
 * OnViewChangedNotifier and registers itself, then runs the base onCreate and restores the
 * previous notifier. It then sets the push_setting layout. The layout change fires onViewChanged,
 * which finds the switch image and header, hooks the click to togglePush and then calls
 * setupViews.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushSettingActivity_
    extends PushSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The static registration in initInjection binds to the current notifier, so this
        // instance's notifier is installed before it and the old one restored after it.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Each setContentView overload fires the injector, so setupViews runs once the layout is
        // in place.
        setContentView(R.layout.push_setting);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static PushSettingActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PushSettingActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back press is routed to onBackPressed; the
        // event still goes to super.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups return null if the layout lacks these ids; only pushImage is checked before
        // a listener is attached.
        pushImage = ((ImageView) hasViews.findViewById(R.id.pushImage));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        {
            if (pushImage!= null) {
                pushImage.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        // Each tap flips the stored push state; see togglePush.
                        togglePush();
                    }

                }
                );
            }
        }
        // Called after both lookups, because setupViews writes to the header and the image.
        setupViews();
    }

}
