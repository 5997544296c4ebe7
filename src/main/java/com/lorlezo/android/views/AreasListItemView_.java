/*
 * Inflates cities_list_item into the row and looks up cityName. The constructor registers this
 * view on its own notifier, onFinishInflate inflates once and fires that notifier, and
 * onViewChanged assigns the field. Obtain the row through create, or let a layout inflate it,
 * before calling bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AreasListItemView_ extends AreasListItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public static AreasListItemView create(Context context) {
        AreasListItemView_ instance = new AreasListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public AreasListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflation is skipped after the first call, so the child views and the field are set up
        // only once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.cities_list_item, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // binder is made current only while registering, which ties the listener to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews r) {
        cityName = (TextView) r.findViewById(R.id.cityName);
    }
}
