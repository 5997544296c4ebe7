// Stand-in for the helper class com.common.ui.util.ViewUtil (no published library).
package com.common.ui.util;

import android.view.View;

public class ViewUtil {

	/** Makes the view GONE when hidden is true, VISIBLE otherwise. */
	public static void setHidden(View view, boolean hidden) {
		view.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

}
