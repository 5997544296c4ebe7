/*
 * Inflates the recharge item layout into a ReChargeMoneyListItemView and binds its two fields. The
 * constructor hooks the view to a private notifier, onFinishInflate inflates once and fires that
 * notifier, and onViewChanged looks up the views by id.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReChargeMoneyListItemView_ extends ReChargeMoneyListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated;
    private final OnViewChangedNotifier viewNotifier;

    public static ReChargeMoneyListItemView build(Context context)
    {
        ReChargeMoneyListItemView_ rechargemoneylistitemview_ = new ReChargeMoneyListItemView_(context);
        rechargemoneylistitemview_.onFinishInflate();
        return rechargemoneylistitemview_;
    }

    private void registerViewListeners()
    {
        // viewNotifier is the static current notifier only while registering, so this view
        // attaches to its own notifier. Restoring the previous one leaves any other view being
        // built the same way untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            inflate(getContext(), R.layout.recharge_money_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    public ReChargeMoneyListItemView_(Context context)
    {
        super(context);
        alreadyInflated = false;
        viewNotifier = new OnViewChangedNotifier();
        registerViewListeners();
    }
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup gives null if the id is absent from the layout, and the cast throws if the
		// view is not a TextView.
		checkedImage = hasViews.findViewById(R.id.checkedImage);
		moneyText = (TextView) hasViews.findViewById(R.id.moneyText);
	}

}
