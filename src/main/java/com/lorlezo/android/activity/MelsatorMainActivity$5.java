/*
 * Positive button of the exit dialog: finishes the activity, then System.exit(0) ends the whole
 * app process, not just this screen.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

class MelsatorMainActivity$5 implements DialogInterface.OnClickListener {
	final MelsatorMainActivity activity;

	MelsatorMainActivity$5(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		(activity).finish();
		System.exit(0);
	}
}
