// Stand-in for the helper class com.common.android.utils.ViewUtils (no published library).
package com.common.android.utils;

import android.view.View;

public class ViewUtils {

	/** Makes the view GONE when gone is true, VISIBLE otherwise. */
	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

}
