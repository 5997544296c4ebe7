/*
 * Inflates the sort item layout into a SortListItemView and assigns its check mark and name
 * fields. The constructor registers the view on a private notifier, onFinishInflate inflates once
 * and fires it, and onViewChanged then finds the children by id.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SortListItemView_ extends SortListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated;
    private final OnViewChangedNotifier viewNotifier;

    public static SortListItemView build(Context context)
    {
    	SortListItemView_ sortlistitemview_ = new SortListItemView_(context);
    	sortlistitemview_.onFinishInflate();
        return sortlistitemview_;
    }

    private void registerViewListeners()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate()
    {
        // This flag keeps inflation to once. build calls this method and the framework may call it
        // again; without the flag, a second pass would add another copy of the layout.
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            inflate(getContext(), R.layout.sort_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    public SortListItemView_(Context context)
    {
        super(context);
        alreadyInflated = false;
        viewNotifier = new OnViewChangedNotifier();
        registerViewListeners();
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		checkedImage = hasViews.findViewById(R.id.checkedImage);
		sortNameText = (TextView) hasViews.findViewById(R.id.sortName);
	}

}
