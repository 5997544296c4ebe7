/*
 * Subclass that supplies ResetPassWordActivity's fields. onCreate reads the extras and registers
 * with this instance's OnViewChangedNotifier, then runs the base onCreate and restores the
 * previous notifier. It then sets reset_password_layout. That fires onViewChanged, which finds
 * both password fields and the header, hooks the sure button to submit and calls setupViews.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetPassWordActivity_
    extends ResetPassWordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The static registration in initInjection binds to the current notifier, so this
        // instance's notifier is swapped in first and the previous one restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Every setContentView overload fires the injector, so the views are found and setupViews
        // runs as soon as the layout is set.
        setContentView(R.layout.reset_password_layout);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so the check code and contact fields are
        // filled before any submit can happen.
        readExtras();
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

    public static ResetPassWordActivity_$IntentBuilder_ buildIntent(Context context) {
        return new ResetPassWordActivity_$IntentBuilder_(context);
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
        // The lookups return null if the layout lacks an id; submit reads both password fields
        // without checking.
        passWordEditText = ((EditText) hasViews.findViewById(R.id.passWordEditText));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        secondPassWordEditText = ((EditText) hasViews.findViewById(R.id.secondPassWordEditText));
        {
            // The sure button is looked up only to attach the listener and is not kept in a field;
            // each tap runs submit's checks.
            View view = hasViews.findViewById(R.id.sureButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        submit();
                    }

                }
                );
            }
        }
        // Runs after the lookups because setupViews writes the header title.
        setupViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Any key that is missing leaves its field null, and that null is passed on in the reset
        // request.
        if (extras_!= null) {
            if (extras_.containsKey("CheckCode")) {
                checkCode = extras_.getString("CheckCode");
            }
            if (extras_.containsKey("ConfirmWay")) {
                confirmWay = extras_.getString("ConfirmWay");
            }
            if (extras_.containsKey("mobileOrEmail")) {
                mobileOrEmail = extras_.getString("mobileOrEmail");
            }
        }
    }

    public void setIntent(Intent newIntent) {
        // A replacement intent overwrites only the keys it contains; fields from the earlier
        // intent stay otherwise.
        super.setIntent(newIntent);
        readExtras();
    }

}
