/*
 * Wires the order detail screen onto MyOrderDetailActivity. Before the parent's onCreate runs, it
 * registers itself as the view listener, sets locationHelper and copies the orderId and needPay
 * extras into orderId and isPaid. Once setContentView attaches the layout, onViewChanged looks up
 * every view field and attaches click handlers to the hotel row, cancel row, pay row, address,
 * phone and back button. It then calls initViews, so initViews finds the extras and views already
 * in place. setIntent reads the extras again whenever a new intent is set.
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

import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MyOrderDetailActivity that reads the orderId and needPay extras, supplies the
 * location helper, binds the views and clicks, and then calls initViews.
 */
public final class MyOrderDetailActivity_
    extends MyOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier and tells them when a
     * layout is set; init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ land on it; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so orderId, isPaid and locationHelper are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; the overload below then fires onViewChanged, which binds the
        // views and calls initViews.
        setContentView(R.layout.my_order_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        locationHelper = MyLocationNew_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The views exist only after the parent has attached the layout, so the notification must
        // come after the super call.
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

    /**
     * Callers chain extras such as orderId onto the returned builder and then start it, as
     * MyOrdersListActivity does.
     */
    public static MyOrderDetailActivity_$IntentBuilder_ createIntentBuilder(Context context) {
        return new MyOrderDetailActivity_$IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the system does not call onBackPressed for the back key, so the first
        // press (repeat count 0) is sent there by hand; the event still goes on to super either
        // way.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id; only the clickable views are
        // null-checked before listeners are attached.
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        hotelNameText = ((TextView) hasViews.findViewById(R.id.hotelNameText));
        statusView = hasViews.findViewById(R.id.statusView);
        roomTypeText = ((TextView) hasViews.findViewById(R.id.roomTypeText));
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        reserveHourText = ((TextView) hasViews.findViewById(R.id.reserveHourText));
        bookerText = ((TextView) hasViews.findViewById(R.id.bookerText));
        mobileText = ((TextView) hasViews.findViewById(R.id.mobileText));
        totalPriceText = ((TextView) hasViews.findViewById(R.id.totalPriceText));
        depositText = ((TextView) hasViews.findViewById(R.id.depositText));
        balanceText = ((TextView) hasViews.findViewById(R.id.balanceText));
        cancelLayout = hasViews.findViewById(R.id.cancelLayout);
        addressText = ((TextView) hasViews.findViewById(R.id.addressText));
        phoneText = ((TextView) hasViews.findViewById(R.id.phoneText));
        orderNoText = ((TextView) hasViews.findViewById(R.id.orderNoText));
        payLayout = hasViews.findViewById(R.id.payLayout);
        refundLayout = hasViews.findViewById(R.id.refundLayout);
        refundHintLayout = hasViews.findViewById(R.id.refundHintLayout);
        // hotelLayout is only a click target, so it is kept in a local rather than a field.
        View view_hotelLayout = hasViews.findViewById(R.id.hotelLayout);
        if (view_hotelLayout!= null) {
            view_hotelLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.hotelLayout();
                }

            }
            );
        }
        if (cancelLayout!= null) {
            cancelLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.cancelLayout();
                }

            }
            );
        }
        if (payLayout!= null) {
            payLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.choosePayWay();
                }

            }
            );
        }
        if (addressText!= null) {
            addressText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.openMap();
                }

            }
            );
        }
        if (phoneText!= null) {
            phoneText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.onCallClick();
                }

            }
            );
        }
        View view_back = hasViews.findViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyOrderDetailActivity_.this.backToOrderList();
                }

            }
            );
        }
        // initViews runs after every field and listener is set, and runs again each time any
        // setContentView overload is called.
        initViews();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras; orderId and isPaid then keep
        // their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The containsKey checks leave a field unchanged when its key is absent, instead of
            // overwriting it with null or false.
            if (extras_.containsKey("orderId")) {
                orderId = extras_.getString("orderId");
            }
            if (extras_.containsKey("needPay")) {
                isPaid = extras_.getBoolean("needPay");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras of the new intent, so orderId and isPaid follow the intent set last;
        // the views are not refreshed here.
        injectExtras_();
    }

}
