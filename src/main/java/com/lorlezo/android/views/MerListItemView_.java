/*
 * Builds a merchant row with its views wired up. The constructor registers the view with its own
 * notifier, and onFinishInflate inflates R.layout.merchant_list_item once and notifies that
 * notifier. onViewChanged then stores the child views in the inherited fields and connects the
 * call button to dialPhone.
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

/**
 * Create it through build, which runs onFinishInflate, or every field stays null.
 */
public final class MerListItemView_ extends MerListItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public MerListItemView_(Context context) {
        super(context);
        init();
    }

    public static MerListItemView build(Context context) {
        MerListItemView_ instance = new MerListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen once, even if onFinishInflate runs again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.merchant_list_item, this);
            this.helper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Putting the previous notifier back stops views built later from registering with this
        // one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews root) {
        this.iconImage = ((ImageView) root.findViewById(R.id.merIcon));
        this.distanceText = ((TextView) root.findViewById(R.id.juli));
        this.nameText = ((TextView) root.findViewById(R.id.merName));
        this.phoneText = ((TextView) root.findViewById(R.id.phone));
        this.addressText = ((TextView) root.findViewById(R.id.address));
        this.callButton = ((ImageView) root.findViewById(R.id.call));
        // The click handler is attached only when the layout has a view with the call id; without
        // it, tapping the row's icon does not reach dialPhone.
        if (this.callButton != null) {
            this.callButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MerListItemView_.this.dialPhone();
                }
            });
        }
    }
}
