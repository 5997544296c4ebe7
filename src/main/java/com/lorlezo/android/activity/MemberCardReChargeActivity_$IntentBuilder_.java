/*
 * Builds the launch intent for the card top-up screen. It stores card number, type and name under
 * the "cardNo", "cardType" and "cardName" keys that MemberCardReChargeActivity_.readExtras reads,
 * and each setter returns the builder for chaining.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MemberCardReChargeActivity_$IntentBuilder_
  extends ActivityIntentBuilder<MemberCardReChargeActivity_$IntentBuilder_>
{
  private Fragment fragment;
  
  public MemberCardReChargeActivity_$IntentBuilder_(Context context)
  {
    super(context, MemberCardReChargeActivity_.class);
  }
  
  /**
   * Uses the fragment's host activity as the context and keeps the fragment.
   */
  public MemberCardReChargeActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MemberCardReChargeActivity_.class);
    this.fragment = fragment;
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardNo(String cardNo)
  {
    return super.extra("cardNo", cardNo);
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardType(String cardType)
  {
    return super.extra("cardType", cardType);
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardName(String cardName)
  {
    return super.extra("cardName", cardName);
  }
}
