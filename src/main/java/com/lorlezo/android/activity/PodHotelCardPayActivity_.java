/*
 * Wraps PodHotelCardPayActivity by reading the card and amount extras, binding its six views and
 * hooking the pay button to paySubmmit. onCreate puts this instance's notifier in place and
 * registers with it. It loads the extras, then runs the parent onCreate, which also registers with
 * the EventBus, and restores the previous notifier. Last it sets the layout, and any
 * setContentView call then reaches onViewChanged. That callback assigns the views and ends with
 * refreshView, which fills the labels and asks for the balance. IntentBuilder_ writes the four
 * string extras that loadExtras reads back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelCardPayActivity_
    extends PodHotelCardPayActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are loaded before the parent onCreate, so cardNo, cardType, cardName and
        // payMoney are set before any view or request needs them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which is the only call site of refreshView, so
        // the balance request starts from here.
        setContentView(R.layout.pod_hotel_card_pay_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Callers chain cardNo, payMoney, cardName and cardType on the returned builder before
     * starting the activity.
     */
    public static PodHotelCardPayActivity_ .IntentBuilder_ intent(Context context) {
        return new PodHotelCardPayActivity_ .IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if (SdkVersionHelper.getSdkInt()<5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All six views are assigned before refreshView runs, because refreshView writes to
        // headView, payPrice, cardNameText and cardId, and the balance reply later writes to
        // remainMoney.
        this.cardId = ((TextView) hasViews.findViewById(R.id.cardId));
        this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
        this.remainMoney = ((TextView) hasViews.findViewById(R.id.remainMoney));
        this.passWordEditText = ((EditText) hasViews.findViewById(R.id.passWordEditText));
        this.payPrice = ((TextView) hasViews.findViewById(R.id.payPrice));
        this.cardNameText = ((TextView) hasViews.findViewById(R.id.cardNameText));
        {
            // The pay button goes through paySubmmit, which checks the balance and the password
            // before any payment request is sent.
            View view = hasViews.findViewById(R.id.paySubmmit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        paySubmmit();
                    }

                }
                );
            }
        }
        // This call comes after the views are bound and the button is wired, so a fast balance
        // reply always finds remainMoney assigned.
        this.refreshView();
    }

    /**
     * A missing key leaves its field null. A null payMoney cannot be turned into an int, so the
     * balance check in paySubmmit is skipped for it.
     */
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("cardNo")) {
                this.cardNo = extras_.getString("cardNo");
            }
            if (extras_.containsKey("payMoney")) {
                this.payMoney = extras_.getString("payMoney");
            }
            if (extras_.containsKey("cardName")) {
                this.cardName = extras_.getString("cardName");
            }
            if (extras_.containsKey("cardType")) {
                this.cardType = extras_.getString("cardType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras updates the fields but does not refresh the labels or the balance
        // that are already shown.
        loadExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PodHotelCardPayActivity_ .IntentBuilder_>
    {

        /**
         * This is set only when the builder is made from a Fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PodHotelCardPayActivity_.class);
        }

        public IntentBuilder_(Fragment supportFragment) {
            // The fragment's host activity is used as the context, so the fragment has to be
            // attached.
            super(supportFragment.getActivity(), PodHotelCardPayActivity_.class);
            fragmentSupport_ = supportFragment;
        }

        /**
         * Each setter writes the key of the same name that loadExtras reads; all four values are
         * sent as strings, payMoney included.
         */
        public PodHotelCardPayActivity_ .IntentBuilder_ cardNo(String cardNo) {
            return ((PodHotelCardPayActivity_ .IntentBuilder_) super.extra("cardNo", cardNo));
        }

        public PodHotelCardPayActivity_ .IntentBuilder_ payMoney(String payMoney) {
            return ((PodHotelCardPayActivity_ .IntentBuilder_) super.extra("payMoney", payMoney));
        }

        public PodHotelCardPayActivity_ .IntentBuilder_ cardName(String cardName) {
            return ((PodHotelCardPayActivity_ .IntentBuilder_) super.extra("cardName", cardName));
        }

        public PodHotelCardPayActivity_ .IntentBuilder_ cardType(String cardType) {
            return ((PodHotelCardPayActivity_ .IntentBuilder_) super.extra("cardType", cardType));
        }

    }

}
