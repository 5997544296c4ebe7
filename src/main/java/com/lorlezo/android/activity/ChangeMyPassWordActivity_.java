/*
 * Wires the password change screen. onCreate registers this activity with its own
 * OnViewChangedNotifier and sets the layout, and the resulting notification runs onViewChanged.
 * onViewChanged finds the three password fields and the header, hooks the confirm button to
 * readInputs, and calls setupViews. This screen reads no intent extras.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeMyPassWordActivity_ extends ChangeMyPassWordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(holder);
        // Registration must happen while holder is the current notifier, so init sits between the
        // two replaceNotifier calls.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
        // This still reaches holder after the previous notifier is restored, because
        // setContentView notifies holder directly.
        setContentView(R.layout.change_my_password_layout);
    }

    private void init(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        holder.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        holder.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    public static ChangeMyPassWordActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ChangeMyPassWordActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On platform versions below 5, key code 4 with no repeat also calls onBackPressed.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews container)
    {
        newPassWordEditText = (EditText)container.findViewById(R.id.newPassWordEditText);
        headView = (HeadView)container.findViewById(R.id.headView);
        // The confirmation field is the view secondNewPassWordEditText.
        confirmPassWordEditText = (EditText)container.findViewById(R.id.secondNewPassWordEditText);
        phoneEditText = (EditText)container.findViewById(R.id.phoneEditText);
        View view = container.findViewById(R.id.sureButton);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    readInputs();
                }

            });
        // Must follow the lookups, since setupViews sets the header title and creates the
        // preferences that the success path writes to.
        setupViews();
    }

}
