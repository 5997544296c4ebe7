/*
 * Builds a grid cell ready for bind. The constructor registers the view with its own notifier, and
 * onFinishInflate inflates R.layout.my_grid_item once and notifies that notifier. onViewChanged
 * then stores the title and icon views found by id in the inherited fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGridItemView_ extends MyGridItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public static MyGridItemView build(Context context) {
        MyGridItemView_ view = new MyGridItemView_(context);
        // Without this call the view would have no children, and bind would fail on null fields.
        view.onFinishInflate();
        return view;
    }

    public MyGridItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from adding the layout again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.my_grid_item, this);
            this.helper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the old notifier stops views built later from registering with this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews view) {
        this.titleText = ((TextView) view.findViewById(R.id.text));
        this.iconImage = ((ImageView) view.findViewById(R.id.img));
    }
}
