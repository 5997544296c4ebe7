/*
 * Builds a section heading row by inflating cities_sections_list_item once and binding sectionText
 * through its own notifier. Code that constructs it directly must call onFinishInflate before
 * bindSection, because sectionText stays null until then.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiesSectionListItemView_ extends CitiesSectionListItemView implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
	
	public CitiesSectionListItemView_(Context context) {
		super(context);
		init();
	}

	@Override
	public void onFinishInflate() {
	    if (!inflated) {
	      inflated = true;
	      inflate(getContext(), R.layout.cities_sections_list_item, this);
	      binder.notifyViewChanged(this);
	    }
	    super.onFinishInflate();
	  }

	  /**
	   * binder becomes the shared current notifier only while this row registers. The previous
	   * notifier is then restored, so this row's registration does not spread to other views.
	   */
	  private void init() {
	    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
	    OnViewChangedNotifier.registerOnViewChangedListener(this);
	    OnViewChangedNotifier.replaceNotifier(previousNotifier);
	  }

	  @Override
	  public void onViewChanged(HasViews hasViews) {
	    sectionText = ((TextView) hasViews.findViewById(R.id.sectionText));
	  }
}
