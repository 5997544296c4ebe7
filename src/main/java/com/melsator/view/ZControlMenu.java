package com.melsator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * The round device menu: expand shows its buttons and moves each one out from the centre to its
 * place on the circle.
 */
public class ZControlMenu extends RelativeLayout {

	public ZControlMenu(Context context) {
		super(context);
	}

	public ZControlMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void expand(int duration) {
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setVisibility(View.VISIBLE);
			TranslateAnimation animation = new TranslateAnimation(centerX - (child.getLeft() + child.getWidth() / 2f), 0,
					centerY - (child.getTop() + child.getHeight() / 2f), 0);
			animation.setDuration(duration);
			child.startAnimation(animation);
		}
	}
}
