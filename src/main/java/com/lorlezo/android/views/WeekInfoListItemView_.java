/*
 * Inflates the week info item layout into a WeekInfoListItemView and assigns its three text
 * fields. build, the constructor's notifier registration and onFinishInflate's single inflation
 * run in that order, so onViewChanged can look up the children by id.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeekInfoListItemView_ extends WeekInfoListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated;
    private final OnViewChangedNotifier viewNotifier;

    public static WeekInfoListItemView build(Context context)
    {
        // Returns a view whose layout is already inflated and whose fields are already bound.
        WeekInfoListItemView_ infolistitemview_ = new WeekInfoListItemView_(context);
        infolistitemview_.onFinishInflate();
        return infolistitemview_;
    }

    private void registerViewListeners()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            inflate(getContext(), R.layout.week_info_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    public WeekInfoListItemView_(Context context)
    {
        super(context);
        alreadyInflated = false;
        viewNotifier = new OnViewChangedNotifier();
        registerViewListeners();
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup returns null if the id is missing from the layout, and the cast fails if the
		// view is not a TextView.
		dateText = (TextView) hasViews.findViewById(R.id.date);
		priceText = (TextView) hasViews.findViewById(R.id.price);
		weekText = (TextView) hasViews.findViewById(R.id.week);
	}

}
