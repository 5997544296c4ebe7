/*
 * Sets up PodHotelOrderSuccessActivity before its logic runs. onCreate swaps in this class's
 * notifier, and init_ registers the activity as a listener on it, injects the locator and copies
 * the intent extras. The old notifier is restored after super.onCreate, and then the layout is
 * set. Each setContentView override notifies the listener, so onViewChanged binds the views,
 * attaches the click handlers and calls setupView last. Views and extras are therefore in place
 * before any screen filling or server request starts.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelOrderSuccessActivity_
    extends PodHotelOrderSuccessActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier; it is restored after super.onCreate, so
        // only registrations made during this setup go to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the locator and extras are set before the parent class
        // registers with EventBus.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which calls setupView, so the first server
        // request starts here.
        setContentView(R.layout.pod_hotel_order_success_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        locator = MyLocationNew_.getInstance_(this);
        injectExtras_();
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

    public static PodHotelOrderSuccessActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new PodHotelOrderSuccessActivity_$IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR does the first back press, with repeat count 0, call onBackPressed
        // here. The key is then passed on to the parent onKeyDown either way.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field takes findViewById's result as is, so a view missing from the layout leaves
        // its field null.
        checkInPerson = ((TextView) hasViews.findViewById(R.id.checkInPerson));
        oneTimeRemind = ((View) hasViews.findViewById(R.id.oneTimeRemind));
        leftSign = ((View) hasViews.findViewById(R.id.leftSign));
        hotelName = ((TextView) hasViews.findViewById(R.id.hotelName));
        checkOutTime = ((TextView) hasViews.findViewById(R.id.checkOutTime));
        alreadyPayPrice = ((TextView) hasViews.findViewById(R.id.alreadyPayPrice));
        payPrice = ((TextView) hasViews.findViewById(R.id.payPrice));
        leftFen = ((View) hasViews.findViewById(R.id.leftFen));
        orderId = ((TextView) hasViews.findViewById(R.id.orderId));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        payOrContinue = ((TextView) hasViews.findViewById(R.id.payOrContinue));
        checkInTime = ((TextView) hasViews.findViewById(R.id.checkInTime));
        checkInPhone = ((TextView) hasViews.findViewById(R.id.checkInPhone));
        roomInfo = ((TextView) hasViews.findViewById(R.id.roomInfo));
        checkOrder = ((View) hasViews.findViewById(R.id.checkOrder));
        {
            // tel, back and viewMap are looked up only to attach listeners. payOrContinue and
            // checkOrder reuse the fields set above, and each null check skips a view the layout
            // lacks.
            View view = hasViews.findViewById(R.id.tel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        showCallDialog();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        goToMain();
                    }

                }
                );
            }
        }
        {
            if (payOrContinue!= null) {
                payOrContinue.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        payOrContinue();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.viewMap);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openMap();
                    }

                }
                );
            }
        }
        {
            if (checkOrder!= null) {
                checkOrder.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openOrderDetail();
                    }

                }
                );
            }
        }
        // Called last because setupView uses the bound views and orderBean without null checks.
        setupView();
    }

    /**
     * Copies only the keys that are present; an absent key leaves its field at its current value,
     * which starts as null or false.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("hotelPhone")) {
                hotelPhone = ((String) extras_.getString("hotelPhone"));
            }
            if (extras_.containsKey("mIsNight")) {
                mIsNight = ((boolean) extras_.getBoolean("mIsNight"));
            }
            if (extras_.containsKey("orderBean")) {
                orderBean = ((ConfirOrderBean)(extras_.getSerializable("orderBean")));
            }
            if (extras_.containsKey("mIsHour")) {
                mIsHour = ((boolean) extras_.getBoolean("mIsHour"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new intent, but setupView is not run again, so the screen
        // keeps its old content.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
