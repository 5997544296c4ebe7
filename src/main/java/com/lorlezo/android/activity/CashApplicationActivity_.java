/*
 * Wires the cash application screen: it reads the card extras, finds the views, hooks the confirm
 * button to readInputs and calls fillCardInfo. onCreate swaps in this instance's
 * OnViewChangedNotifier so that init registers this activity with it. setContentView then notifies
 * the holder, which calls onViewChanged once the layout is in place.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class CashApplicationActivity_ extends CashApplicationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // The replace, register and restore sequence limits registration to this instance's
        // holder. Restoring the previous notifier after super.onCreate leaves any outer
        // registration untouched.
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(holder);
        // init runs before super.onCreate and before the layout is set, so the card fields already
        // hold their extras when fillCardInfo runs in onViewChanged.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
        setContentView(R.layout.cash_application_layout);
    }

    private void init(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // "input_method" is the system service name for the input method manager.
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
        injectExtras();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        holder.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        holder.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.notifyViewChanged((HasViews) this);
    }

    public static CashApplicationActivity_$IntentBuilder_ intent(Context context)
    {
        return new CashApplicationActivity_$IntentBuilder_(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On platform versions below 5, key code 4 with no repeat also calls onBackPressed before
        // the normal key handling.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews container)
    {
        cardNoView = (TextView)container.findViewById(R.id.cardNoText);
        cashEditText = (EditText)container.findViewById(R.id.cashEditText);
        alipayNameEditText = (EditText)container.findViewById(R.id.alipayNameEditText);
        cardMoneyView = (TextView)container.findViewById(R.id.cardMoneyText);
        cardNameView = (TextView)container.findViewById(R.id.cardNameText);
        phoneEditText = (EditText)container.findViewById(R.id.phoneEditText);
        alipayIdEditText = (EditText)container.findViewById(R.id.alipayIdEditText);
        headView = (HeadView)container.findViewById(R.id.headView);
        // The click listener is attached only if the layout contains this button; otherwise
        // readInputs is never reached.
        View view = container.findViewById(R.id.sureButton);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    readInputs();
                }

            });
        // Runs last so that every view it writes to has already been found.
        fillCardInfo();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or a missing key leaves that field unchanged.
        if (extras_!=null) {
            if (extras_.containsKey("cardType"))
                cardType = extras_.getString("cardType");
            if (extras_.containsKey("cardNo"))
                cardNo = extras_.getString("cardNo");
            if (extras_.containsKey("cardName"))
                cardName = extras_.getString("cardName");
            if (extras_.containsKey("remainCash"))
                remainCash = extras_.getString("remainCash");
        }
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Extras are read again for the new intent, but the views are not refilled until
        // fillCardInfo runs again.
        injectExtras();
    }

}
