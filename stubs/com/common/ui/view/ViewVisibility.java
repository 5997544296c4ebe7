// Stand-in for the helper class com.common.ui.view.ViewVisibility (no published library).
package com.common.ui.view;

import android.view.View;

public class ViewVisibility {

	/** Makes the view GONE when gone is true, VISIBLE otherwise. */
	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

}
