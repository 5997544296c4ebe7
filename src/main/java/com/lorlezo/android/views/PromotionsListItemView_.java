/*
 * Builds a promotions list item from code using the AndroidAnnotations view-binding pattern. The
 * constructor registers the view on its own notifier. onFinishInflate inflates the item layout
 * into the view once, then fires that notifier so onViewChanged fills the inherited fields with
 * the child views. The fields stay null until onFinishInflate has run, so instances should come
 * from build.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionsListItemView_ extends PromotionsListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated;
    private final OnViewChangedNotifier viewNotifier;

    public static PromotionsListItemView build(Context context)
    {
        PromotionsListItemView_ promotionslistitemview_ = new PromotionsListItemView_(context);
        // Called directly because a view created in code gets no inflation callback; without it
        // the layout and fields would be missing.
        promotionslistitemview_.onFinishInflate();
        return promotionslistitemview_;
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
            // Set before inflating, so a later call from the framework skips a second copy of the
            // layout.
            alreadyInflated = true;
            inflate(getContext(), R.layout.promotions_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    public PromotionsListItemView_(Context context)
    {
        super(context);
        alreadyInflated = false;
        viewNotifier = new OnViewChangedNotifier();
        registerViewListeners();
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		iconImage = (ImageView) hasViews.findViewById(R.id.promotionImage);
		descText = (TextView) hasViews.findViewById(R.id.promotionDescText);
		badgeView = hasViews.findViewById(R.id.badge);
		titleText = (TextView) hasViews.findViewById(R.id.promotionTitleText);
	}
}
