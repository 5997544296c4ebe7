/*
 * Binds MyMemberCardDetailActivity to its layout and its intent. onCreate reads the six card
 * extras, then sets the layout; each setContentView call notifies viewBinder, and onViewChanged
 * then looks up the views, attaches the two upgrade click handlers and calls showCardInfo.
 * IntentBuilder_ writes extras under the same keys that readExtras reads, so a key changed in one
 * place must be changed in the other.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MyMemberCardDetailActivity_
    extends MyMemberCardDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that holds this activity as its view listener; notifyViewChanged on it is what runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by the first replaceNotifier call is passed back after super.onCreate. Keep these
        // two calls paired around it.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Reads the extras before super.onCreate and before the layout is set, so showCardInfo
        // sees the card fields when the views bind.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
        // Goes through the override below, so the views are bound and showCardInfo runs right
        // after the layout is set.
        setContentView(R.layout.my_card_detail);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this point, which onCreate has set to
        // viewBinder.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView variants rebind. Each call runs onViewChanged again, which repeats
        // showCardInfo and its server request.
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry point used as builder(this).withCardNo(...).start(), as in openCardDetail of
     * MyMemberCardListActivity.
     */
    public static MyMemberCardDetailActivity_.IntentBuilder_ builder(Context context) {
        return new MyMemberCardDetailActivity_.IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before Eclair the back key is routed to onBackPressed by hand
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key still reaches the superclass after the manual onBackPressed call.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id missing from the layout. Only the two buttons are
        // checked for null; showCardInfo uses the other views directly.
        cardDescText = ((TextView) hasViews.findViewById(R.id.cardDescText));
        cardList = ((ListView) hasViews.findViewById(R.id.cardList));
        updateCardInfoLayout = hasViews.findViewById(R.id.updateCardInfoLayout);
        priceShortText = ((TextView) hasViews.findViewById(R.id.priceShortText));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        currentCardNameText = ((TextView) hasViews.findViewById(R.id.currentCardNameText));
        updateByFenButton = ((TextView) hasViews.findViewById(R.id.updateByFenButton));
        cardIdText = ((TextView) hasViews.findViewById(R.id.cardIdText));
        cardNameText = ((TextView) hasViews.findViewById(R.id.cardNameText));
        updateByMoneyButton = ((TextView) hasViews.findViewById(R.id.updateByMoneyButton));
        updateCardNameText = ((TextView) hasViews.findViewById(R.id.updateCardNameText));
        updateCardDescText = ((TextView) hasViews.findViewById(R.id.updateCardDescText));
        if (updateByFenButton!= null) {
            updateByFenButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    confirmFenUpdate();
                }

            });
        }
        if (updateByMoneyButton!= null) {
            updateByMoneyButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    confirmMoneyUpdate();
                }

            });
        }
        // Called last, so every view field is assigned before its text is set.
        showCardInfo();
    }

    /**
     * A missing key leaves its field as it was, null on first creation; an intent with no extras
     * changes nothing.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("cardNo")) {
                cardNo = extras_.getString("cardNo");
            }
            if (extras_.containsKey("cardType")) {
                cardType = extras_.getString("cardType");
            }
            if (extras_.containsKey("cardPriceName")) {
                cardPriceName = extras_.getString("cardPriceName");
            }
            if (extras_.containsKey("cardDesc")) {
                cardDesc = extras_.getString("cardDesc");
            }
            if (extras_.containsKey("cardTypeName")) {
                cardTypeName = extras_.getString("cardTypeName");
            }
            if (extras_.containsKey("priceShort")) {
                priceShort = extras_.getString("priceShort");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Each with method stores one string extra under the key that readExtras looks for.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, MyMemberCardDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyMemberCardDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_ withCardNo(String cardNo) {
            return super.extra("cardNo", cardNo);
        }

        public IntentBuilder_ withCardType(String cardType) {
            return super.extra("cardType", cardType);
        }

        public IntentBuilder_ withCardPriceName(String cardPriceName) {
            return super.extra("cardPriceName", cardPriceName);
        }

        public IntentBuilder_ withCardDesc(String cardDesc) {
            return super.extra("cardDesc", cardDesc);
        }

        public IntentBuilder_ withCardTypeName(String cardTypeName) {
            return super.extra("cardTypeName", cardTypeName);
        }

        public IntentBuilder_ withPriceShort(String priceShort) {
            return super.extra("priceShort", priceShort);
        }

    }

}
