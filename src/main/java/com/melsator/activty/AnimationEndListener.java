package com.melsator.activty;

import android.view.View;
import android.view.animation.Animation;

/**
 * The curtain's fade has run out: the motion has ended, so the arrows stop and hide.
 */
class AnimationEndListener implements Animation.AnimationListener {
	final CurtainActivity activity;

	AnimationEndListener(CurtainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.leftArrow.clearAnimation();
		activity.rightArrow.clearAnimation();
		activity.leftArrow.setVisibility(View.GONE);
		activity.rightArrow.setVisibility(View.GONE);
	}
}
