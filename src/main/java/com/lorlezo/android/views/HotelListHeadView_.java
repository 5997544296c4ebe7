/*
 * Completes the hotel list header: it inflates the header layout into this view once and binds the
 * banner ViewPager. Both constructors register this instance on a private notifier. The first
 * onFinishInflate, called by the framework for XML use or by build() for code use, inflates and
 * fires the notifier. That runs onViewChanged.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListHeadView_
	extends HotelListHeadView
	implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the header layout from being inflated again on a repeated onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HotelListHeadView_(Context context) {
        super(context);
        bindHelper();
    }

    /**
     * Used when the header is declared in XML; the framework's own onFinishInflate then inflates
     * the inner layout.
     */
    public HotelListHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindHelper();
    }

    /**
     * For code use, where no framework onFinishInflate happens, build calls it before returning.
     */
    public static HotelListHeadView build(Context context) {
        HotelListHeadView_ instance = new HotelListHeadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_list_head_view_layout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void bindHelper() {
        // The swap and restore confine this registration to this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews d) {
        bannerPager = ((ViewPager) d.findViewById(R.id.bannerViewPager));
    }

}
