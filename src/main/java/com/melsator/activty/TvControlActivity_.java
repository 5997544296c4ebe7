package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TvControlActivity_
    extends TvControlActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
        // All tvEquipId, tvOpen, hostIp, isZhans, fromScan and tvCode values are read here, before
        // super.onCreate and before any view binding.
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore. The notification binds all thirteen controls, attaches two click
        // listeners, then calls setupView.
        setContentView(R.layout.melsator_tv_layout);
    }

    private void attachInjector(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int paramInt)
    {
        super.setContentView(paramInt);
        // Every overload notifies, so each later setContentView call rebinds the controls,
        // re-attaches the listeners and reruns setupView.
        this.injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
    {
        super.setContentView(paramView, paramLayoutParams);
        this.injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View paramView)
    {
        super.setContentView(paramView);
        this.injector_.notifyViewChanged(this);
    }

    public static TvControlIntentBuilder createIntent(Context context)
    {
        return new TvControlIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // Route the back key to onBackPressed on API levels below 5
        if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        this.backButton = ((TextView)hasViews.findViewById(R.id.backBt));
        this.voiceUp = ((TextView)hasViews.findViewById(R.id.voiceUp));
        this.openButton = ((ImageButton)hasViews.findViewById(R.id.openBt));
        this.rightButton = ((ImageButton)hasViews.findViewById(R.id.rightBt));
        this.downButton = ((ImageButton)hasViews.findViewById(R.id.downBt));
        this.menuButton = ((TextView)hasViews.findViewById(R.id.menuBt));
        this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
        this.upButton = ((ImageButton)hasViews.findViewById(R.id.upBt));
        this.homeButton = ((TextView)hasViews.findViewById(R.id.homeBt));
        this.voiceDown = ((TextView)hasViews.findViewById(R.id.voicedown));
        this.leftButton = ((ImageButton)hasViews.findViewById(R.id.leftBt));
        this.okButton = ((ImageButton)hasViews.findViewById(R.id.okBt));
        this.voiceButton = ((TextView)hasViews.findViewById(R.id.voiceBt));
        // Only voiceBt and back are null-checked. The other fields are assigned whatever
        // findViewById returns, including null.
        if (this.voiceButton != null)
        {
            this.voiceButton.setOnClickListener(new TvVoiceClickListener(this));
        }
        // This is a separate id from backBt. The view is not kept in a field; it only gets the
        // listener.
        View localView = hasViews.findViewById(R.id.back);
        if (localView != null)
        {
            localView.setOnClickListener(new TvBackClickListener(this));
        }
        setupView();
    }

    private void readIntentExtras()
    {
        Bundle localBundle = getIntent().getExtras();
        // Each field is set only when its key is present. Missing keys leave the current value,
        // including on setIntent.
        if (localBundle != null)
        {
            if (localBundle.containsKey("tvEquipId"))
            {
                this.tvEquipId = localBundle.getString("tvEquipId");
            }
            if (localBundle.containsKey("tvOpen"))
            {
                this.tvOpen = localBundle.getString("tvOpen");
            }
            if (localBundle.containsKey("hostIp"))
            {
                this.hostIp = localBundle.getString("hostIp");
            }
            if (localBundle.containsKey("isZhans"))
            {
                this.isZhans = localBundle.getBoolean("isZhans");
            }
            // The extra key "isFromScan" feeds the field fromScan.
            if (localBundle.containsKey("isFromScan"))
            {
                this.fromScan = localBundle.getBoolean("isFromScan");
            }
            if (localBundle.containsKey("tvCode"))
            {
                this.tvCode = localBundle.getString("tvCode");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Re-reads the extras only. The views and listeners are not rebound here.
        readIntentExtras();
    }
}
