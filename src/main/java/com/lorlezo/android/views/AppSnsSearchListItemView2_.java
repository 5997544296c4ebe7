/*
 * Inflates the app_sns_search_list_item2 layout into the item view and wires up its children. The
 * constructors register this view with its own notifier. onFinishInflate inflates the layout once
 * and fires that notifier. onViewChanged then looks up each child into the parent's fields and
 * attaches the image click listener. create builds an instance from code and runs onFinishInflate
 * itself, so the view it returns is ready for bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSnsSearchListItemView2_
        extends AppSnsSearchListItemView2
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is added only once, even if onFinishInflate runs more than once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public AppSnsSearchListItemView2_(
            Context context) {
        super(context);
        init();
    }

    public AppSnsSearchListItemView2_(
            Context context,
            AttributeSet attrs) {
        super(context,
                attrs);
        init();
    }

    public static AppSnsSearchListItemView2 create(
            Context context) {
        AppSnsSearchListItemView2_ instance = new AppSnsSearchListItemView2_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public
    void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.app_sns_search_list_item2, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swaps in this view's notifier so the registration below lands on binder, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews r) {
        timeText = (TextView) r.findViewById(R.id.timeText);
        commentText = (TextView) r.findViewById(R.id.commentText);
        userNameText = (TextView) r.findViewById(R.id.userNameText);
        contentText = (TextView) r.findViewById(R.id.contentText);
        userImage = (ImageView) r.findViewById(R.id.userImage);
        goodText = (TextView) r.findViewById(R.id.goodText);
        contentImage = (ImageView) r.findViewById(R.id.contentImage);
        addressText = (TextView) r.findViewById(R.id.addressText);
        // If the layout has no contentImage child, no click listener is set, so the post image
        // cannot be opened.
        if (contentImage != null) {
            contentImage.setOnClickListener(new AppSnsSearchListItemView2_$1(this));
        }
    }
}
