/*
 * Builds a list entry view for MoreListItemView. The constructor registers the view with its own
 * notifier, and onFinishInflate inflates R.layout.more_list_item a single time and notifies that
 * notifier. onViewChanged then stores the description, title and icon views in the inherited
 * fields that bind uses.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreListItemView_ extends MoreListItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public static MoreListItemView build(Context context) {
        MoreListItemView_ view = new MoreListItemView_(context);
        // Calls onFinishInflate directly so the fields are filled before the view is returned;
        // bind on a view made only with the constructor would hit null fields.
        view.onFinishInflate();
        return view;
    }

    public MoreListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.more_list_item, this);
            this.helper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the earlier notifier so views built later register with their own.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews view) {
        this.descText = ((TextView) view.findViewById(R.id.moreDescText));
        this.titleText = ((TextView) view.findViewById(R.id.moreTitleText));
        this.iconImage = ((ImageView) view.findViewById(R.id.moreImage));
    }
}
