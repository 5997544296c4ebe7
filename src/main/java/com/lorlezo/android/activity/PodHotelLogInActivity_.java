/*
 * Sets up the login screen. onCreate makes this activity's own notifier current, fills the input
 * method manager, login state and intent flags, and then inflates the login layout. Inflating
 * through any setContentView overload fires onViewChanged. That method looks up the screen's
 * widgets, attaches one click listener to each button, each forwarding to a handler of the parent
 * activity, and calls setupViews last. The intent flags are read again whenever a new intent is
 * set.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelLogInActivity_
    extends PodHotelLogInActivity
    implements OnViewChangedListener, HasViews
{

    /**
     * Receives this activity's view-changed registration; every setContentView overload fires it
     * so that widgets are bound after inflation.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewInjector current while initialize and the parent onCreate run, so the
        // registration in initialize lands on it; the previous notifier is restored right
        // afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before the parent onCreate, so the injected fields and intent flags are already set
        // when the parent's onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The notifier has been restored by now, but the overridden setContentView notifies
        // viewInjector directly, which binds the widgets and calls setupViews.
        setContentView(R.layout.zhotel_login_layout);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loginState = LoginStateNew_.getInstance_(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has installed the content, so the findViewById calls in
        // onViewChanged see the new views.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }


    public static PodHotelLogInActivity_$IntentBuilder_ newIntentBuilder(Context context) {
        return new PodHotelLogInActivity_$IntentBuilder_(context);
    }

    public static PodHotelLogInActivity_$IntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new PodHotelLogInActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Route the back key to onBackPressed on API levels below 5
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Only the first key-down of a press counts, so holding back does not call
            // onBackPressed again and again; the event still goes on to the parent.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; the field takes whatever is found,
        // and only views that are not null get listeners below.
        lineView = hasViews.findViewById(R.id.lineView);
        loginByPhoneButton = ((RadioButton) hasViews.findViewById(R.id.loginByPhone));
        memberLoginLayout = ((RelativeLayout) hasViews.findViewById(R.id.memberLoginLayout));
        userNameEdit = ((EditText) hasViews.findViewById(R.id.userNameEditText));
        codeButton = ((TextView) hasViews.findViewById(R.id.codeButton));
        codeEdit = ((EditText) hasViews.findViewById(R.id.codeEditText));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.passwordEditText));
        loginByCardButton = ((RadioButton) hasViews.findViewById(R.id.loginByCard));
        {
            View view = hasViews.findViewById(R.id.loginButton);
            if (view!= null) {
                view.setOnClickListener(new PodHotelLogInActivity_$1(this));
            }
        }
        if (loginByCardButton!= null) {
            loginByCardButton.setOnClickListener(new PodHotelLogInActivity_$2(this));
        }
        if (codeButton!= null) {
            codeButton.setOnClickListener(new PodHotelLogInActivity_$3(this));
        }
        if (loginByPhoneButton!= null) {
            loginByPhoneButton.setOnClickListener(new PodHotelLogInActivity_$4(this));
        }
        {
            View view = hasViews.findViewById(R.id.alipayLogin);
            if (view!= null) {
                view.setOnClickListener(new PodHotelLogInActivity_$5(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.forgetPassWord);
            if (view!= null) {
                view.setOnClickListener(new PodHotelLogInActivity_$6(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.backBt);
            if (view!= null) {
                view.setOnClickListener(new PodHotelLogInActivity_$7(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.qqLogin);
            if (view!= null) {
                view.setOnClickListener(new PodHotelLogInActivity_$8(this));
            }
        }
        // Runs last, once every widget field and listener is in place.
        setupViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or missing key leaves that field at its current value; it is not reset
        // to false.
        if (extras_ != null) {
            if (extras_.containsKey("isShowScan")) {
                isShowScan = extras_.getBoolean("isShowScan");
            }
            if (extras_.containsKey("isFromMainActivity")) {
                isFromMainActivity = extras_.getBoolean("isFromMainActivity");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps isShowScan and isFromMainActivity in step with the intent set most recently.
        readIntentExtras();
    }

}
