/*
 * Builds a help row. The constructor registers it on its own notifier, and create runs
 * onFinishInflate so help_list_item is inflated once. onViewChanged then stores questionText and
 * answerText for bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpListItemView_ extends HelpListItemView implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first inflation, so later onFinishInflate calls skip inflating again.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
	
	public HelpListItemView_(Context context) {
		super(context);
		init();
	}
	
	public static HelpListItemView create(Context context){
		HelpListItemView_ view = (new HelpListItemView_(context));
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
	    if (!inflated) {
	      inflated = true;
	      inflate(getContext(), R.layout.help_list_item, this);
	      // Notifying after inflate lets onViewChanged find the two text views among the new
	      // children.
	      binder.notifyViewChanged(this);
	    }
	    super.onFinishInflate();
	  }

	  private void init() {
	    // Registration targets the current shared notifier, so binder is made current briefly and
	    // the old one is restored.
	    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
	    OnViewChangedNotifier.registerOnViewChangedListener(this);
	    OnViewChangedNotifier.replaceNotifier(previousNotifier);
	  }

	  @Override
	  public void onViewChanged(HasViews hasViews) {
	    questionText = ((TextView) hasViews.findViewById(R.id.questionText));
	    answerText = ((TextView) hasViews.findViewById(R.id.answerText));
	  }

}
