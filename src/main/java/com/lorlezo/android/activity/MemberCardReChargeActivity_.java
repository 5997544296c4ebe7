/*
 * Generated subclass that prepares the top-up screen. onCreate reads the card extras; setting the
 * layout then fires onViewChanged, which binds the views, attaches the two click handlers and
 * calls showCardInfo to start the price query. Extras are read before the layout is set, so cardNo
 * and cardType are present when that first query is built.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MemberCardReChargeActivity_
  extends MemberCardReChargeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration in restoreState goes to viewInjector because viewInjector stays the current
    // notifier until it is replaced back.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    setContentView(R.layout.pod_hotel_card_recharge_layout);
  }
  
  private void restoreState(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readExtras();
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewInjector.notifyViewChanged((HasViews) this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewInjector.notifyViewChanged((HasViews) this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewInjector.notifyViewChanged((HasViews) this);
  }
  
  public static MemberCardReChargeActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new MemberCardReChargeActivity_$IntentBuilder_(context);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a non-repeated key code 4 calls onBackPressed, and the event still
    // goes to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    this.payPrice = ((TextView)hasViews.findViewById(R.id.payPrice));
    this.cardIdText = ((TextView)hasViews.findViewById(R.id.cardId));
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.remainMoney = ((TextView)hasViews.findViewById(R.id.remainMoney));
    this.cardNameText = ((TextView)hasViews.findViewById(R.id.cardNameText));
    // The amount field is bound from the rechargePrice view; paySubmmit later parses its text.
    this.rechargeMoney = ((TextView)hasViews.findViewById(R.id.rechargePrice));
    View view_paySubmmit = hasViews.findViewById(R.id.paySubmmit);
    // Click handlers are set only when the layout contains these views, so a missing view means no
    // handler rather than a crash.
    if (view_paySubmmit != null) {
      view_paySubmmit.setOnClickListener(new View.OnClickListener(){
          public void onClick(View view){
        	  MemberCardReChargeActivity_.this.paySubmmit();
          }           
      });
    }
    View view_chooseMoneyLayout = hasViews.findViewById(R.id.chooseMoneyLayout);
    if (view_chooseMoneyLayout != null) {
    	view_chooseMoneyLayout.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
          	  MemberCardReChargeActivity_.this.chooseMoneyLayout();
            }           
        });
      }
    // Runs last, so every field showCardInfo touches is already bound.
    showCardInfo();
  }
  
  private void readExtras()
  {
    Bundle extras_ = getIntent().getExtras();
    // Keys that are not present leave their fields unchanged, which is null by default.
    if (extras_ != null)
    {
      if (extras_.containsKey("cardNo")) {
        this.cardNo = extras_.getString("cardNo");
      }
      if (extras_.containsKey("cardType")) {
        this.cardType = extras_.getString("cardType");
      }
      if (extras_.containsKey("cardName")) {
        this.cardName = extras_.getString("cardName");
      }
    }
  }
  
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Re-reads the card extras for a new intent, but the header and the price query are not
    // redone.
    readExtras();
  }
}
