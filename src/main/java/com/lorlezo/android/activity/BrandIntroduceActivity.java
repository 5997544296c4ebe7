package com.lorlezo.android.activity;

import android.view.View;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.views.HeadView;

/**
 * Shows one of four brands as tabs. Each show method sets the title, the images and the one
 * visible underline, and records brandIndex, which openBooking reads.
 */
public class BrandIntroduceActivity extends PodinnActivity {

	ImageView topImage;
	ImageView textImage;
	View firstBrandLine, secondBrandLine, fourthBrandLine, thirdBrandLine;
	View bookButton;
	HeadView headView;

	// selected brand tab, 1 to 4
	private int brandIndex = 1;

	/**
	 * Initial state, run once the views are bound. Unlike the first tab's click handler, it does
	 * not call ViewUtils.setGone on bookButton.
	 */
	void showFirstBrand() {
		headView.setTitle("Maple Lodge");
		topImage.setImageResource(R.drawable.bd_photo);
		textImage.setImageResource(R.drawable.bd_text_explanation);
		bookButton.setBackgroundResource(R.drawable.bd_details_icon_reserve);
		fourthBrandLine.setVisibility(View.INVISIBLE);
		firstBrandLine.setVisibility(View.VISIBLE);
		thirdBrandLine.setVisibility(View.INVISIBLE);
		secondBrandLine.setVisibility(View.INVISIBLE);
		brandIndex = 1;
	}

	/**
	 * Bound to the first tab. It is the same as showFirstBrand except for the ViewUtils.setGone
	 * call.
	 */
	void showFirstBrandWithBooking() {
		headView.setTitle("Maple Lodge");
		topImage.setImageResource(R.drawable.bd_photo);
		textImage.setImageResource(R.drawable.bd_text_explanation);
		bookButton.setBackgroundResource(R.drawable.bd_details_icon_reserve);
		ViewUtils.setGone(bookButton, false);
		fourthBrandLine.setVisibility(View.INVISIBLE);
		firstBrandLine.setVisibility(View.VISIBLE);
		thirdBrandLine.setVisibility(View.INVISIBLE);
		secondBrandLine.setVisibility(View.INVISIBLE);
		brandIndex = 1;
	}

	void showSecondBrand() {
		headView.setTitle("Cedar Stay");
		topImage.setImageResource(R.drawable.zs_photo);
		textImage.setImageResource(R.drawable.zs_text_explanation);
		bookButton.setBackgroundResource(R.drawable.zs_details_icon_reserve);
		ViewUtils.setGone(bookButton, false);
		fourthBrandLine.setVisibility(View.INVISIBLE);
		firstBrandLine.setVisibility(View.INVISIBLE);
		thirdBrandLine.setVisibility(View.INVISIBLE);
		secondBrandLine.setVisibility(View.VISIBLE);
		brandIndex = 2;
	}

	/**
	 * Leaves bookButton's background as the previous tab set it and passes true to
	 * ViewUtils.setGone. openBooking does nothing for index 3.
	 */
	void showThirdBrand() {
		headView.setTitle("Birch Apartments");
		topImage.setImageResource(R.drawable.mg_photo);
		textImage.setImageResource(R.drawable.mg_text_explanation);
		ViewUtils.setGone(bookButton, true);
		fourthBrandLine.setVisibility(View.INVISIBLE);
		firstBrandLine.setVisibility(View.INVISIBLE);
		thirdBrandLine.setVisibility(View.VISIBLE);
		secondBrandLine.setVisibility(View.INVISIBLE);
		brandIndex = 3;
	}

	/**
	 * Passes false to ViewUtils.setGone, so bookButton is shown even if the previous tab hid it.
	 */
	void showFourthBrand() {
		headView.setTitle("Willow House\u00b7Maple Lodge");
		topImage.setImageResource(R.drawable.ybj_photo);
		textImage.setImageResource(R.drawable.ybj_text_explanation);
		bookButton.setBackgroundResource(R.drawable.ybj_details_icon_reserve);
		ViewUtils.setGone(bookButton, false);
		fourthBrandLine.setVisibility(View.VISIBLE);
		firstBrandLine.setVisibility(View.INVISIBLE);
		thirdBrandLine.setVisibility(View.INVISIBLE);
		secondBrandLine.setVisibility(View.INVISIBLE);
		brandIndex = 4;
	}

	/**
	 * Brands 1, 2 and 4 open MainActivity_. MelsatorFlag.melsatorEnabled is true only for brand 2.
	 * Index 3, or any value outside 1 to 4, does nothing.
	 */
	void openBooking() {
		if (brandIndex == 1) {
			MainActivity_.createIntentBuilder(this).start();
			MelsatorFlag.melsatorEnabled = false;
		} else if (brandIndex == 3) {
			// no booking for this brand
		} else if (brandIndex == 2) {
			MainActivity_.createIntentBuilder(this).start();
			MelsatorFlag.melsatorEnabled = true;
		} else if (brandIndex == 4) {
			MainActivity_.createIntentBuilder(this).start();
			MelsatorFlag.melsatorEnabled = false;
		}
	}
}
