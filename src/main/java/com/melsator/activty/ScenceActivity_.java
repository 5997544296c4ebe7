package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class ScenceActivity_
    extends ScenceActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swap in injector_ so the static listener registration below attaches to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
        // modeList is read before super.onCreate, so modes is set before setupView can run.
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The notification binds scenceLayout and headView,
        // then calls setupView.
        setContentView(R.layout.melsator_scence_layout);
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
        // Each overload notifies, so a later setContentView call rebinds both fields and reruns
        // setupView.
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

    public static ScenceIntentBuilder createIntent(Context context)
    {
        return new ScenceIntentBuilder(context);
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
        this.scenceLayout = ((LinearLayout)hasViews.findViewById(R.id.scenceLayout));
        this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
        setupView();
    }

    private void readIntentExtras()
    {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("modeList"))
        {
            // The raw cast is unchecked. A non-List value fails here, while the element types are
            // never checked.
            this.modes = ((List)bundle.getSerializable("modeList"));
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Only the modes field is refreshed. The existing views are not rebuilt until
        // setContentView runs again.
        readIntentExtras();
    }
}
