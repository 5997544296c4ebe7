/*
 * Builds a history row ready for any of the bind overloads. The constructor registers the view
 * with its own notifier, and onFinishInflate inflates R.layout.my_fens_list_item once and notifies
 * that notifier. onViewChanged then stores the four text views in the inherited fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyFensListItemView_ extends MyFensListItemView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate, so the layout is never inflated or bound a second time.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public static MyFensListItemView build(Context context) {
        MyFensListItemView_ view = new MyFensListItemView_(context);
        // Returned only after inflation, so the fields used by bind are already filled.
        view.onFinishInflate();
        return view;
    }

    public MyFensListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.my_fens_list_item, this);
            // The cast passes this view as the HasViews to bind from.
            this.helper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Restoring the previous notifier keeps the listeners of views built later off this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews view) {
        this.descText = ((TextView) view.findViewById(R.id.DescText));
        this.timeText = ((TextView) view.findViewById(R.id.timeText));
        this.cardIdText = ((TextView) view.findViewById(R.id.cardIdText));
        this.fenText = ((TextView) view.findViewById(R.id.fenText));
    }
}
