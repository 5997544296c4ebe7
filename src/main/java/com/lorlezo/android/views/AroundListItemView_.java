/*
 * Inflates around_list_item into the row and binds distance and infoName. Construction registers
 * this view on a private notifier, onFinishInflate inflates once and fires it, and onViewChanged
 * fills the two fields. create returns an instance that is already inflated and ready for bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AroundListItemView_ extends AroundListItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public AroundListItemView_(Context context) {
        super(context);
        init();
    }

    public static AroundListItemView create(Context context) {
        AroundListItemView_ instance = new AroundListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The first call inflates and notifies; later calls only reach the superclass.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.around_list_item, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Temporarily makes binder current so that registerOnViewChangedListener attaches this
        // view to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews r) {
        distance = (TextView) r.findViewById(R.id.distance);
        infoName = (TextView) r.findViewById(R.id.infoName);
    }


}
