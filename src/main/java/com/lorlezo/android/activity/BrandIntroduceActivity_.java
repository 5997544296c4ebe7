/*
 * Binds the brand screen's views and clicks once its layout is set, then shows the first brand.
 * onCreate registers this activity with its own OnViewChangedNotifier, each setContentView
 * overload fires that notifier, and onViewChanged looks up the views by id, wires the tab buttons
 * and bookButton, and calls showFirstBrand. The view fields stay null until that first
 * notification.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandIntroduceActivity_ extends BrandIntroduceActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this activity's notifier for the span of injectExtras and super.onCreate
		// makes registerOnViewChangedListener attach to it; the previous scope is put back
		// afterwards.
		OnViewChangedNotifier previousScope = OnViewChangedNotifier
				.replaceNotifier(this.injector);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier
				.replaceNotifier(previousScope);
		// Views are bound here, after super.onCreate has returned, so code run inside
		// super.onCreate sees the view fields as null.
		setContentView(R.layout.brand_introduce);
	}

	private void injectExtras(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams lp) {
		super.setContentView(view, lp);
		this.injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.injector.notifyViewChanged(this);
	}

	public static BrandIntroduceActivity_$IntentBuilder_ createIntentBuilder(
			Context context) {
		return new BrandIntroduceActivity_$IntentBuilder_(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below 5, a first press of key code 4 (KEYCODE_BACK) calls onBackPressed,
		// and the key still goes on to the normal handling.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		this.secondBrandLine = ((View) hasViews.findViewById(R.id.zhotelLine));
		this.topImage = ((ImageView) hasViews.findViewById(R.id.topImage));
		this.bookButton = ((View) hasViews.findViewById(R.id.bookButton));
		this.fourthBrandLine = ((View) hasViews.findViewById(R.id.ybjLine));
		this.textImage = ((ImageView) hasViews.findViewById(R.id.textImage));
		this.firstBrandLine = ((View) hasViews.findViewById(R.id.podLine));
		this.thirdBrandLine = ((View) hasViews.findViewById(R.id.mgLine));
		this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
		// Each tab button is wired only if found in the layout: podBt shows the first brand,
		// zhotelBt the second, mgBt the third and ybjBt the fourth.
		View view = hasViews.findViewById(R.id.ybjBt);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BrandIntroduceActivity_.this.showFourthBrand();
				}

			});
		}
		view = hasViews.findViewById(R.id.mgBt);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BrandIntroduceActivity_.this.showThirdBrand();
				}

			});
		}
		view = hasViews.findViewById(R.id.podBt);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BrandIntroduceActivity_.this.showFirstBrandWithBooking();
				}

			});
		}
		view = hasViews.findViewById(R.id.zhotelBt);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BrandIntroduceActivity_.this.showSecondBrand();
				}

			});
		}
		if (this.bookButton != null) {
			this.bookButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BrandIntroduceActivity_.this.openBooking();
				}

			});
		}
		// showFirstBrand uses headView, both images, bookButton and all four line views without
		// null checks, so the layout must hold each of those ids.
		showFirstBrand();
	}
}
