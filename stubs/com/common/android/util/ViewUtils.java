// Stand-in for the helper class com.common.android.util.ViewUtils (no published library).
package com.common.android.util;

import android.view.View;

public class ViewUtils {

	/** Makes the view GONE when hidden is true, VISIBLE otherwise. */
	public static void setHidden(View view, boolean hidden) {
		view.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

}
