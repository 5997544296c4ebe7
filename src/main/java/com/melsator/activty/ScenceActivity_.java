/*
 * Hands ScenceActivity the "mList" extra and sends the back key to onBackPressed on old API
 * levels. onCreate reads the extra into mList before the parent's onCreate, with injector_
 * installed as the current notifier during that call. Layout and view lookup belong to the parent.
 * When the parent calls setContentView, these overrides still fire injector_, but onViewChanged
 * here binds nothing.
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

import java.util.List;

public final class ScenceActivity_
    extends ScenceActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * This activity is the listener registered on the notifier, and every setContentView override
     * below fires it.
     */
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is saved and restored right after super.onCreate, so the swap
        // lasts only for the parent's setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector_);
        // This has to run before super.onCreate so that mList is already filled when the parent
        // builds its screen.
        attachInjector(savedInstanceState);
        // The parent sets melsator_scence_layout and binds its own views.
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
        // On those old levels both onBackPressed and super receive the back key.
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The parent looks up its views itself (initView).
    }

    private void readIntentExtras()
    {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("mList"))
        {
            // This raw List cast stores whatever Serializable list was put under mList without
            // checking its element type.
            this.mList = ((List)bundle.getSerializable("mList"));
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // A new intent without mList leaves the previous list in place.
        readIntentExtras();
    }
}
