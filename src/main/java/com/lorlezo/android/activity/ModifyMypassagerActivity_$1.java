/*
 * Click handler for the confirm button. It forwards to onSureClick, which validates the inputs and
 * sends the request.
 */
package com.lorlezo.android.activity;

import android.view.View;

class ModifyMypassagerActivity_$1 implements View.OnClickListener {
	final ModifyMypassagerActivity_ activity;

	ModifyMypassagerActivity_$1(ModifyMypassagerActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onSureClick();
	}
}
