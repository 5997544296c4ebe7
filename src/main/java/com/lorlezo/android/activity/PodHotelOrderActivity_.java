/*
 * Extends PodHotelOrderActivity with AndroidAnnotations wiring: it fills its fields from the
 * intent extras, finds the order form's views, points the form's click targets at the inherited
 * handlers and ends with initPage. The order in onCreate matters. The private notifier is made
 * current, init_ registers this activity and reads the extras, super.onCreate runs with the extras
 * already in place, the previous notifier is restored, and setContentView then fires
 * onViewChanged. setIntent reads the extras again, and onKeyDown adds back-key handling on very
 * old platform versions.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelOrderActivity_
    extends PodHotelOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's registration in init_. Each setContentView overload fires it, so
     * onViewChanged runs after the layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is kept so it can be put
        // back once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration and extras come before super.onCreate, so the base onCreate can read order,
        // hotelPhone and the other injected fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps listeners registered later by other objects out
        // of this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored. The int overload below notifies
        // onViewChangedNotifier_ directly, so onViewChanged still fires.
        setContentView(R.layout.pod_hotel_order_layout);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, and onCreate has just made that
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is in place, so findViewById in
        // onViewChanged sees the new views. Calling any overload again rebinds every field and
        // runs initPage again.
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
     * Entry point for opening this screen; chain the extras setters on the returned builder.
     */
    public static PodHotelOrderActivity_$IntentBuilder_ intent(Context context) {
        return new PodHotelOrderActivity_$IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR (API level 5) the platform has no onBackPressed path for the back key, so
        // it is called here; on newer versions this block does nothing.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A repeat count of 0 means only the first down event, so holding the key does not
                // call onBackPressed again and again.
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        // The key always goes on to the default handling as well, in every case.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id in the layout just set. An id the layout lacks leaves its
        // field null, and the listener blocks below skip such views.
        headView = ((HeadView) hasViews.findViewById(R.id.HeadView));
        fenPayPanel = ((View) hasViews.findViewById(R.id.pay_fen));
        fenPayHint = ((View) hasViews.findViewById(R.id.has_fen_pay_hint));
        fenPayDetail = ((View) hasViews.findViewById(R.id.fen_pay_detail));
        // This same view also gets the toggleLinkman click listener below.
        personButton = ((ImageView) hasViews.findViewById(R.id.person));
        fullFeeText = ((TextView) hasViews.findViewById(R.id.um_money));
        voucherLayout = ((View) hasViews.findViewById(R.id.voucher_money_layout));
        pointsLabel = ((TextView) hasViews.findViewById(R.id.textView16));
        pointsUnit = ((TextView) hasViews.findViewById(R.id.textView25));
        selfPricePanel = ((View) hasViews.findViewById(R.id.who_money));
        nameInput = ((EditText) hasViews.findViewById(R.id.name));
        mobileInput = ((EditText) hasViews.findViewById(R.id.phone));
        hotelNameText = ((TextView) hasViews.findViewById(R.id.hotel_name));
        bsfzText = ((TextView) hasViews.findViewById(R.id.room_bl));
        bsfzLayout = ((View) hasViews.findViewById(R.id.room_bl_layout));
        voucherDiscountText = ((TextView) hasViews.findViewById(R.id.ashamed_money));
        roomTypeText = ((TextView) hasViews.findViewById(R.id.how_room));
        cardTypeText = ((TextView) hasViews.findViewById(R.id.how_meal));
        totalText = ((TextView) hasViews.findViewById(R.id.count_money));
        fullPricePanel = ((View) hasViews.findViewById(R.id.money_layout));
        inDateText = ((TextView) hasViews.findViewById(R.id.in_the_date));
        leaveDateText = ((TextView) hasViews.findViewById(R.id.pickout_the_date));
        inWeekText = ((TextView) hasViews.findViewById(R.id.week));
        leaveWeekText = ((TextView) hasViews.findViewById(R.id.pickout_week));
        cashText = ((TextView) hasViews.findViewById(R.id.cashTxt));
        // voucherButton is also the applyHotelVoucher click target. voucherText
        // (show_how_privilege) is the view that opens the voucher chooser.
        voucherButton = ((ImageView) hasViews.findViewById(R.id.get_money_channel));
        voucherInput = ((EditText) hasViews.findViewById(R.id.add_song));
        // cashPanel is the same view that becomes the applyCash click target further down.
        cashPanel = ((View) hasViews.findViewById(R.id.cashLeftLayout));
        cashBalanceText = ((TextView) hasViews.findViewById(R.id.my_cashLeft));
        voucherText = ((TextView) hasViews.findViewById(R.id.show_how_privilege));
        discountText = ((TextView) hasViews.findViewById(R.id.pre_money));
        headerView = ((View) hasViews.findViewById(R.id.order_layout));
        roomCountText = ((TextView) hasViews.findViewById(R.id.reckon_room));
        {
            // Each block sits in its own braces so the local name view can be reused, and a
            // listener is set only when the id is found.
            View view = hasViews.findViewById(R.id.reduce_room);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The minus button; the room count itself is kept by the inherited
                        // decreaseRoomCount.
                        decreaseRoomCount();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.make_room);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        increaseRoomCount();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.recently_list);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openPassengers();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.person);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        toggleLinkman();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_who_to_live2_778);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The submit button calls the inherited submitOrder and makes no checks of
                        // its own.
                        submitOrder();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.get_money_channel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        applyHotelVoucher();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.show_how_privilege);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openChooseVoucher();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.how_meal);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openChooseCard();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.how_meal_info);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // how_meal_info opens the week price list; how_meal, above, is the view
                        // that opens the card chooser.
                        openWeekPrices();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ContactHotelBtn);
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
            View view = hasViews.findViewById(R.id.cashLeftLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The view passed in is the cashLeftLayout view itself. The cast means
                        // that view must be a TextView, or a click throws ClassCastException.
                        applyCash(((TextView) view));
                    }

                }
                );
            }
        }
        // initPage runs last, after every field and listener is in place, and again on each later
        // setContentView call.
        initPage();
    }

    private void injectExtras_() {
        // A field is overwritten only when its key is present. With no extras, or with a key
        // absent, the field keeps its current value; for example, an intent built without
        // earlyBooking leaves earlyBooking untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("order")) {
                // A value under "order" that is not a ConfirOrderBean throws ClassCastException
                // here.
                order = (ConfirOrderBean) extras_.getSerializable("order");
            }
            if (extras_.containsKey("earlyBooking")) {
                earlyBooking = ((boolean) extras_.getBoolean("earlyBooking"));
            }
            if (extras_.containsKey("holidayBooking")) {
                holidayBooking = ((boolean) extras_.getBoolean("holidayBooking"));
            }
            if (extras_.containsKey("hotelPhone")) {
                hotelPhone = ((String) extras_.getString("hotelPhone"));
            }
            if (extras_.containsKey("orderNo")) {
                orderNo = ((String) extras_.getString("orderNo"));
            }
            if (extras_.containsKey("pendingOrderId")) {
                pendingOrderId = ((String) extras_.getString("pendingOrderId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the injected fields are refreshed from the new intent; onViewChanged and initPage
        // are not run again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
