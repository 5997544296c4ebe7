package com.melsator.activty;

import android.view.MotionEvent;
import android.view.View;

/**
 * The lower (close) button: a tap closes the curtain (curtainState 3), a tap while it closes
 * stops it (curtainState 1).
 */
class CurtainTouchDownListener implements View.OnTouchListener {
	final CurtainActivity activity;

	CurtainTouchDownListener(CurtainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			boolean close = activity.curtainState != 3;
			CurtainActivity.access$1800(activity, close);
			activity.curtainState = close ? 3 : 1;
		}
		return true;
	}
}
