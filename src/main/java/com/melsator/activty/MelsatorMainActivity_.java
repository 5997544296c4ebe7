/*
 * Subclass of MelsatorMainActivity that fills in its view fields, click handlers and intent extras
 * through the AndroidAnnotations notifier API. onCreate reads the extras and registers this object
 * on a private notifier. Setting the layout then fires onViewChanged, which binds each view field,
 * attaches click listeners and finally calls initData. initData reads fromScan, rooms and the
 * bound views, so this order ensures extras and layout are ready first.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;
import com.melsator.view.ZControlMenu;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MelsatorMainActivity_ extends MelsatorMainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only while injecting, so the listener registration
        // lands on it; the previous notifier is then restored.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout last triggers onViewChanged, after super.onCreate has registered with
        // EventBus.
        setContentView(R.layout.melsator_main_layout);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so any layout change rebinds the views and reruns
        // initData.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static MelsatorMainActivityIntentBuilder newBridge(Context context) {
        return new MelsatorMainActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists only from API level 5, so on older platforms a first, non-repeated
        // back press is routed to it here. The key still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        airBt = ((TextView) hasViews.findViewById(R.id.airBt));
        controlBtA = ((TextView) hasViews.findViewById(R.id.controlBtA));
        lightBt = ((TextView) hasViews.findViewById(R.id.lightBt));
        cbtLeft = ((RelativeLayout) hasViews.findViewById(R.id.cbtLeft));
        tvBt = ((TextView) hasViews.findViewById(R.id.tvBt));
        roomNumTop = ((TextView) hasViews.findViewById(R.id.roomNumTop));
        leaveText = ((TextView) hasViews.findViewById(R.id.leaveTextText));
        melsatorMenus = ((ZControlMenu) hasViews.findViewById(R.id.melsatorMenus));
        scenceBt = ((TextView) hasViews.findViewById(R.id.scenceBt));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        roomNumTopText = ((TextView) hasViews.findViewById(R.id.roomNumTopText));
        controlBt = ((TextView) hasViews.findViewById(R.id.controlBt));
        curtainBt = ((TextView) hasViews.findViewById(R.id.curtainBt));
        cbtRight = ((RelativeLayout) hasViews.findViewById(R.id.cbtRight));
        // findViewById returns null for ids missing from the layout, so listeners are attached
        // only to the views that were found.
        if (cbtLeft != null) {
            cbtLeft.setOnClickListener(new CbtLeftClickListener(this));
        }
        if (airBt != null) {
            airBt.setOnClickListener(new AirBtClickListener(this));
        }
        if (controlBtA != null) {
            controlBtA.setOnClickListener(new ControlBtAClickListener(this));
        }
        if (tvBt != null) {
            tvBt.setOnClickListener(new TvBtClickListener(this));
        }
        if (curtainBt != null) {
            curtainBt.setOnClickListener(new CurtainBtClickListener(this));
        }
        if (scenceBt != null) {
            scenceBt.setOnClickListener(new ScenceBtClickListener(this));
        }
        if (cbtRight != null) {
            cbtRight.setOnClickListener(new CbtRightClickListener(this));
        }
        // roomLayout has no field; it only receives a click listener.
        View view_roomLayout = hasViews.findViewById(R.id.roomLayout);
        if (view_roomLayout != null) {
            view_roomLayout.setOnClickListener(new RoomLayoutClickListener(this));
        }
        if (lightBt != null) {
            lightBt.setOnClickListener(new LightBtClickListener(this));
        }
        // initData runs last so it sees the bound views and the injected extras.
        initData();
    }

    /**
     * Only keys that are present overwrite fields; absent keys keep earlier values, and rooms
     * stays null if it was never supplied.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isFromScan")) {
                this.fromScan = extras_.getString("isFromScan");
            }
            if (extras_.containsKey("loginList")) {
                this.rooms = (List) extras_.getSerializable("loginList");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps fromScan and rooms in step with a new intent, but initData does
        // not rerun here.
        super.setIntent(newIntent);
        injectExtras();
    }
}
