/*
 * Extends FindPassWordActivity to supply its dependencies and views and to wire its two buttons.
 * intent(Context) returns a builder for starting this screen. In onCreate, init_ registers this
 * activity on a temporarily swapped-in notifier and fetches the input method service. The parent
 * onCreate then runs, the previous notifier is restored and the find_password_layout is set. Each
 * setContentView override notifies onViewChanged. That method binds six views, connects sureButton
 * and getVerifyButton when their views exist, and finally calls initView.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindPassWordActivity_
    extends FindPassWordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The entry point for starting this screen from a Context; the builder targets
     * FindPassWordActivity_.
     */
    public static FindPassWordActivity_$IntentBuilder_ intent(Context context) {
        return new FindPassWordActivity_$IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registration in init_ land on this activity's notifier; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the swap ends; the setContentView override fires
        // notifyViewChanged, which reaches onViewChanged.
        setContentView(R.layout.find_password_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Obtained before super.onCreate, so inputMethodManager is set before any parent code or
        // view binding runs.
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back event (repeat count 0) becomes onBackPressed; the
        // event is still passed to super.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneRadioButton = ((RadioButton) hasViews.findViewById(R.id.findByPhoneCheckBox));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        phoneOrMailEditText = ((EditText) hasViews.findViewById(R.id.phoneOrMailEditText));
        mailRadioButton = ((RadioButton) hasViews.findViewById(R.id.findByMailCheckBox));
        verifyCodeEditText = ((EditText) hasViews.findViewById(R.id.verifyCodeEditText));
        // The click listener is attached only when the view exists in the layout; it forwards to
        // sureButton, the code-check step.
        View view_sureButton = hasViews.findViewById(R.id.sureButton);
        if (view_sureButton!= null) {
            view_sureButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FindPassWordActivity_.this.sureButton();
                }

            }
            );
        }
        // Likewise optional; a click forwards to getVerifyButton, the send-code step.
        View view_getVerifyButton = hasViews.findViewById(R.id.getVerifyButton);
        if (view_getVerifyButton!= null) {
            view_getVerifyButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FindPassWordActivity_.this.getVerifyButton();
                }

            }
            );
        }
        // initView must run after binding, because it uses headView, both radio buttons,
        // radioGroup and phoneOrMailEditText.
        initView();
    }

}
