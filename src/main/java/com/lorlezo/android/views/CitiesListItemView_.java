/*
 * Builds a city row. The constructor registers the row on its private notifier, onFinishInflate
 * inflates cities_list_item into the row once and notifies, and onViewChanged then looks up
 * cityNameText for bindCity.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiesListItemView_ extends CitiesListItemView implements HasViews, OnViewChangedListener {

	/**
	 * True after the first inflation, so repeated onFinishInflate calls skip inflating again.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
	
	public CitiesListItemView_(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Calls onFinishInflate itself because a row made in code gets no framework inflation
	 * callback.
	 */
	public static CitiesListItemView create(Context context){
		CitiesListItemView_ view = new CitiesListItemView_(context);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
	    if (!inflated) {
	      inflated = true;
	      inflate(getContext(), R.layout.cities_list_item, this);
	      binder.notifyViewChanged(this);
	    }
	    super.onFinishInflate();
	  }

	  private void init() {
	    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
	    OnViewChangedNotifier.registerOnViewChangedListener(this);
	    OnViewChangedNotifier.replaceNotifier(previousNotifier);
	  }

	  @Override
	  public void onViewChanged(HasViews hasViews) {
	    cityNameText = ((TextView) hasViews.findViewById(R.id.cityName));
	  }

}
