/*
 * Builds the header bar. Construction registers it on its own notifier. When XML inflation
 * finishes, or a caller calls onFinishInflate, head_view_layout is inflated once and onViewChanged
 * looks up each header view. Only register, back and tel get click listeners, which go to
 * openRegister, finishActivity and callTel.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeadView_ extends HeadView implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
	
	public HeadView_(Context context) {
		super(context);
		init();
	}

	/**
	 * Used when the header is declared in an XML layout; the framework then calls onFinishInflate
	 * after the attributes are applied.
	 */
	public HeadView_(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}
	
	@Override
	public void onFinishInflate() {
	    // Guards the inflate so a repeated onFinishInflate call does not add a second copy of the
	    // header layout.
	    if (!inflated) {
	      inflated = true;
	      inflate(getContext(), R.layout.head_view_layout, this);
	      binder.notifyViewChanged(this);
	    }
	    super.onFinishInflate();
	  }

	  private void init() {
	    // binder is the current notifier only while this view registers; the previous notifier is
	    // then restored.
	    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
	    OnViewChangedNotifier.registerOnViewChangedListener(this);
	    OnViewChangedNotifier.replaceNotifier(previousNotifier);
	  }

	  @Override
	  public void onViewChanged(HasViews hasViews) {
	    addFenView = ((View) hasViews.findViewById(R.id.addFen));
	    registerView = ((View) hasViews.findViewById(R.id.register));
	    backView = ((View) hasViews.findViewById(R.id.back));
	    orderLayout = ((RelativeLayout) hasViews.findViewById(R.id.orderLayout));
	    searchView = ((View) hasViews.findViewById(R.id.search));
	    mapView = ((View) hasViews.findViewById(R.id.map));
	    addView = ((View) hasViews.findViewById(R.id.add));
	    chooseContactView = ((View) hasViews.findViewById(R.id.chooseContact));
	    surroundingView = ((View) hasViews.findViewById(R.id.surrounding));
	    defaultView = ((View) hasViews.findViewById(R.id.defaul));
	    titleText = ((TextView) hasViews.findViewById(R.id.title));
	    cashView = ((View) hasViews.findViewById(R.id.cash));
	    newSnsView = ((View) hasViews.findViewById(R.id.newSns));
	    uploadSnsView = ((View) hasViews.findViewById(R.id.uploadSns));
	    orderNumText = ((TextView) hasViews.findViewById(R.id.orderNum));
	    logOutView = ((View) hasViews.findViewById(R.id.logOut));
	    ruleView = ((View) hasViews.findViewById(R.id.rule));
	    telView = ((View) hasViews.findViewById(R.id.tel));
	    // Each listener is attached only when the lookup found the view, so a layout without that
	    // id leaves the button without a handler instead of throwing.
	    if(registerView != null)
	      registerView.setOnClickListener(new android.view.View.OnClickListener() {

	        public void onClick(View view) {
	          HeadView_.this.openRegister();
	        }

	      });
	    if(backView != null)
	      backView.setOnClickListener(new android.view.View.OnClickListener() {

	        public void onClick(View view) {
	          HeadView_.this.finishActivity();
	        }

	      });
	    if(telView != null)
	      telView.setOnClickListener(new android.view.View.OnClickListener() {

	        public void onClick(View view) {
	          HeadView_.this.callTel();
	        }

	      });
	  }

}
