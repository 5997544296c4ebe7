/*
 * Generated subclass that injects services and views into the registration screen. onCreate
 * installs its own notifier, gets the input method manager and the login state, runs the
 * superclass onCreate, restores the previous notifier, and sets the layout. Setting the layout
 * triggers onViewChanged. That method looks up each view, attaches click listeners that forward to
 * the base class's handlers, and finally calls onLoginViews to start the global-params request.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelRegisterActivity_ extends PodHotelRegisterActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

  public static PodHotelRegisterActivity_$IntentBuilder_ newIntentBuilder(Context context)
  {
    return new PodHotelRegisterActivity_$IntentBuilder_(context);
  }

  private void initServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    this.loginState = LoginStateNew_.getInstance_(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. Below SDK 5 the first non-repeated press is passed to
    // onBackPressed by hand, and the default handling still runs.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // activityHelper is current only while initServices and the superclass onCreate run, so this
    // activity's own listener registration lands on it.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.activityHelper);
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    setContentView(R.layout.pod_hotel_register_layout);
  }

  @Override
  public void onViewChanged(HasViews views)
  {
    this.secondPasswordEditText = ((EditText)views.findViewById(R.id.secondPassWordEditText));
    this.headView = ((HeadView)views.findViewById(R.id.headView));
    this.vouchCodeEditText = ((EditText)views.findViewById(R.id.vouchCodeEditText));
    this.verifyButton = ((TextView)views.findViewById(R.id.getVerifyButton));
    this.verificationImage = ((ImageView)views.findViewById(R.id.verificationImage));
    this.agreeImage = ((ImageView)views.findViewById(R.id.agreeImage));
    this.phoneEditText = ((EditText)views.findViewById(R.id.phoneEditText));
    this.verifyCodeEditText = ((EditText)views.findViewById(R.id.verifyCodeEditText));
    this.passwordEditText = ((EditText)views.findViewById(R.id.passWordEditText));
    // Each listener is attached only if its view exists in the layout; a null lookup leaves that
    // action unwired.
    View registerButton = views.findViewById(R.id.registerButton);
    if (registerButton != null)
      registerButton.setOnClickListener(new PodHotelRegisterActivity_$1(this));
    if (this.verifyButton != null)
      this.verifyButton.setOnClickListener(new PodHotelRegisterActivity_$2(this));
    if (this.agreeImage != null)
      this.agreeImage.setOnClickListener(new PodHotelRegisterActivity_$3(this));
    if (this.verificationImage != null)
      this.verificationImage.setOnClickListener(new PodHotelRegisterActivity_$4(this));
    View agreementButton = views.findViewById(R.id.registerAgreementButton);
    if (agreementButton != null)
      agreementButton.setOnClickListener(new PodHotelRegisterActivity_$5(this));
    // Runs after every view field is set, because it uses headView and its network reply later
    // changes the code views.
    onLoginViews();
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Every setContentView overload notifies after inflation, so a later layout change binds the
    // views again and calls onLoginViews again, which repeats the global-params request.
    this.activityHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.activityHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.activityHelper.notifyViewChanged(this);
  }
}
