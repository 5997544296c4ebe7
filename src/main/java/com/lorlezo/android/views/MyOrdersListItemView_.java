/*
 * Builds an order row ready for bind. The constructor registers the view with its own notifier,
 * and onFinishInflate inflates R.layout.my_orders_list_item once and notifies that notifier.
 * onViewChanged then stores the seven text views and the status layout in the inherited fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrdersListItemView_ extends MyOrdersListItemView implements HasViews, OnViewChangedListener {
    /**
     * Becomes true on the first onFinishInflate, so later calls skip inflation and go straight to
     * the superclass.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public static MyOrdersListItemView build(Context context) {
        MyOrdersListItemView_ view = new MyOrdersListItemView_(context);
        // Inflating here, before the view is returned, means bind can use the fields at once.
        view.onFinishInflate();
        return view;
    }

    public MyOrdersListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.my_orders_list_item, this);
            // The cast passes this view as the HasViews to bind from.
            this.helper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Putting the old notifier back means views constructed later register with their own
        // notifier, not this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews view) {
        this.roomCountText = ((TextView) view.findViewById(R.id.roomCountTextView));
        this.totalNightText = ((TextView) view.findViewById(R.id.totalNightTextView));
        this.roomNameText = ((TextView) view.findViewById(R.id.roomNameTextView));
        this.orderIdText = ((TextView) view.findViewById(R.id.orderIdTextView));
        this.checkInOutText = ((TextView) view.findViewById(R.id.checkInOutTimeTextView));
        this.hotelNameText = ((TextView) view.findViewById(R.id.hotelNameTextView));
        this.priceText = ((TextView) view.findViewById(R.id.priceTextView));
        // Kept as a plain View since bind only sets its background resource.
        this.statusLayout = view.findViewById(R.id.roomInfoLayout);
    }
}
