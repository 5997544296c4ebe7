/*
 * Click handler for the chooseContact view. It forwards to onChooseContactClick, which opens the
 * system contact picker.
 */
package com.lorlezo.android.activity;

import android.view.View;

class ModifyMypassagerActivity_$2 implements View.OnClickListener {
	final ModifyMypassagerActivity_ activity;

	ModifyMypassagerActivity_$2(ModifyMypassagerActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onChooseContactClick();
	}
}
