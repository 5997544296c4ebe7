package com.melsator.activty;

import android.view.MotionEvent;
import android.view.View;

/**
 * The upper (open) button: a tap opens the curtain (curtainState 2), a tap while it opens stops
 * it (curtainState 1).
 */
class CurtainTouchUpListener implements View.OnTouchListener {
	final CurtainActivity activity;

	CurtainTouchUpListener(CurtainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			boolean open = activity.curtainState != 2;
			CurtainActivity.access$1700(activity, open);
			activity.curtainState = open ? 2 : 1;
		}
		return true;
	}
}
