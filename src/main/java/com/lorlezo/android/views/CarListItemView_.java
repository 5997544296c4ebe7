/*
 * Inflates car_list_item into the cart row, looks up its name, quantity, price and minus views,
 * and wires the add and minus buttons to increase and decrease. Construction registers this view
 * on its own notifier. onFinishInflate inflates once and fires that notifier so onViewChanged
 * runs, and create returns an instance that is already inflated.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarListItemView_ extends CarListItemView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public CarListItemView_(Context context) {
        super(context);
        init();
    }

    public static CarListItemView create(Context context) {
        CarListItemView_ instance = new CarListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from adding the layout again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.car_list_item, this);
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
        duceButton = (ImageView) r.findViewById(R.id.duceBt);
        numText = (TextView) r.findViewById(R.id.numText);
        price = (TextView) r.findViewById(R.id.price);
        proName = (TextView) r.findViewById(R.id.proName);
        // The add button is needed only for its listener, so it is not kept in a field.
        View view = r.findViewById(R.id.addBt);
        if (view != null) {
            view.setOnClickListener(new CarListItemView_$1(this));
        }
        // A view missing from the layout simply gets no listener.
        if (duceButton != null) {
            duceButton.setOnClickListener(new CarListItemView_$2(this));
        }
    }


}
