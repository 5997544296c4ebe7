/*
 * Inflates app_sns_search_list_item into the item view and binds its children. The constructors
 * register this view on a private notifier. onFinishInflate inflates once and fires that notifier,
 * and onViewChanged stores each child in a field and hooks up the image click. create builds and
 * finishes an instance from code, so callers get a populated view.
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

public final class AppSnsSearchListItemView_ extends AppSnsSearchListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflating and notifying again.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public AppSnsSearchListItemView_(Context context) {
        super(context);
        init();
    }

    public AppSnsSearchListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static AppSnsSearchListItemView create(Context context) {
        AppSnsSearchListItemView_ instance = new AppSnsSearchListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.app_sns_search_list_item, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to whichever notifier is current at the time, so binder is made
        // current first and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews r) {
        contentImage = (ImageView) r.findViewById(R.id.contentImage);
        contentText = (TextView) r.findViewById(R.id.contentText);
        // Field names differ from the layout IDs: addressText feeds titleText, timeText feeds
        // dateText, userImage feeds avatarImage, commentText feeds replyCountText, userNameText
        // feeds nickText, and goodText feeds shareCountText.
        titleText = (TextView) r.findViewById(R.id.addressText);
        dateText = (TextView) r.findViewById(R.id.timeText);
        avatarImage = (ImageView) r.findViewById(R.id.userImage);
        replyCountText = (TextView) r.findViewById(R.id.commentText);
        nickText = (TextView) r.findViewById(R.id.userNameText);
        shareCountText = (TextView) r.findViewById(R.id.goodText);
        if (contentImage != null) {
            contentImage.setOnClickListener(new AppSnsSearchListItemView_$1(this));
        }
    }
}
