package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.b.a.a.a_2;

/**
 * These keys must match the ones MemberCardReChargeActivity_ reads. Any extra that is never set
 * leaves its field null, and cardNo and cardType are sent in both the price request and the
 * recharge request.
 */
public class MemberCardReChargeActivity_$IntentBuilder_
  extends a_2<MemberCardReChargeActivity_$IntentBuilder_>
{
  private Fragment fragment;
  
  public MemberCardReChargeActivity_$IntentBuilder_(Context context)
  {
    super(context, MemberCardReChargeActivity_.class);
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MemberCardReChargeActivity_.class);
    this.fragment = fragment;
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardNo(String cardNo)
  {
    return super.a("cardNo", cardNo);
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardType(String cardType)
  {
    return super.a("cardType", cardType);
  }
  
  public MemberCardReChargeActivity_$IntentBuilder_ setCardName(String cardName)
  {
    return super.a("cardName", cardName);
  }
}
