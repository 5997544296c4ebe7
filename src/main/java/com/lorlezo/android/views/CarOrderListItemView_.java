/*
 * Inflates car_order_list_item into the order card and looks up its merchant name, total, item
 * container, and cancel and pay buttons. Construction registers this view on a private notifier,
 * and onFinishInflate inflates once and fires it so onViewChanged fills the fields. create builds
 * a ready instance from code, and no click listeners are attached here.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarOrderListItemView_ extends CarOrderListItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public CarOrderListItemView_(Context context) {
        super(context);
        init();
    }

    public static CarOrderListItemView create(Context context) {
        CarOrderListItemView_ instance = new CarOrderListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls skip inflation, keeping a single set of children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.car_order_list_item, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews r) {
        cancelButton = (TextView) r.findViewById(R.id.cancleBt);
        totalText = (TextView) r.findViewById(R.id.totalText);
        payButton = (TextView) r.findViewById(R.id.payBt);
        // The merchant name field is bound to the view with the ID name.
        merchantName = (TextView) r.findViewById(R.id.name);
        itemLayout = (LinearLayout) r.findViewById(R.id.itemLayout);
    }
}
