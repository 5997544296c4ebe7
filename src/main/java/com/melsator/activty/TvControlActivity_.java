/*
 * Supplies TvControlActivity with the host address passed in the "hostIp" extra. The extra is read
 * in attachInjector before the parent's onCreate, so hostIp is set by the time the parent builds
 * its screen. The parent chooses the layout. Its setContentView call still passes through these
 * overrides and fires injector_, whose onViewChanged callback here is empty.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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
        // The previous notifier is saved and put back after super.onCreate, so injector_ is
        // current only for the parent's setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
        // Each override calls super first, so the content view exists before the notifier fires.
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
        // Callers build the launch intent through TvControlIntentBuilder, which receives only the
        // context here.
        return new TvControlIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // Route the back key to onBackPressed on API levels below 5
        if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
            onBackPressed();
        // Below API level 5 onBackPressed runs, and the event is still passed on to super.
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The parent sets melsator_tv_fragment and looks up its views itself (initView).
    }

    private void readIntentExtras()
    {
        Bundle localBundle = getIntent().getExtras();
        // A missing bundle and a missing hostIp key both leave hostIp unchanged.
        if (localBundle != null)
        {
            if (localBundle.containsKey("hostIp"))
            {
                this.hostIp = localBundle.getString("hostIp");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Reading again after setIntent means a replaced intent updates hostIp when it carries the
        // key.
        readIntentExtras();
    }
}
