/*
 * Activity subclass that binds AirConditionActivity's fields from the melsator_air_layout views
 * and reads equipmentId from the launching intent. onCreate swaps in this instance's notifier
 * while it registers itself and reads the extras, then runs the parent onCreate and restores the
 * old notifier before setting the content view. Every setContentView overload calls
 * notifyViewChanged, which reaches onViewChanged. onViewChanged finds the widgets, attaches the
 * power button listener and calls setup, so setup runs only after the layout is set and after the
 * parent has registered with EventBus.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;
import com.melsator.view.RingControl;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AirConditionActivity_
    extends AirConditionActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Called after the notifier is restored, but notifyViewChanged uses the viewInjector field
        // directly, so the earlier registration still reaches onViewChanged.
        setContentView(R.layout.melsator_air_layout);
    }

    private void registerCallbacks(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so equipmentId is already set when setup sends
        // its first requests.
        injectExtras();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static AirConditionIntentBuilder createBuilder(Context context) {
        return new AirConditionIntentBuilder(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only on SDK versions below 5, where the first press calls
        // onBackPressed and key repeats are ignored; the key is still passed on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews) {
        currentTempText = ((TextView) hasViews.findViewById(R.id.curenTemp));
        modeSeekBar = ((SeekBar) hasViews.findViewById(R.id.modeSeekBar));
        windSeekBar = ((SeekBar) hasViews.findViewById(R.id.windSeekBar));
        openButton = ((ImageView) hasViews.findViewById(R.id.openBt));
        ringControl = ((RingControl) hasViews.findViewById(R.id.ringView));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        statusText = ((TextView) hasViews.findViewById(R.id.status));
        statusMtText = ((TextView) hasViews.findViewById(R.id.statusMt));
        // The listener is attached only if the layout contains openBt.
        if (openButton != null) {
            openButton.setOnClickListener(new ClickListener(this));
        }
        setup();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // An intent without this key leaves equipmentId unchanged.
            if (extras_.containsKey("equipmentId")) {
                equipmentId = extras_.getString("equipmentId");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras, so a replaced intent updates equipmentId.
        super.setIntent(intent);
        injectExtras();
    }

}
