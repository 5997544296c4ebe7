// Stand-in for the helper class com.common.ui.util.ViewVisibility (no published library).
package com.common.ui.util;

import android.view.View;

public class ViewVisibility {

	/** Makes the view GONE when gone is true, VISIBLE otherwise. */
	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	/** Makes the view INVISIBLE when invisible is true, VISIBLE otherwise. */
	public static void setInvisible(View view, boolean invisible) {
		view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
	}

}
