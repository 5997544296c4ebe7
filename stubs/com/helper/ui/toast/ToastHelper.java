// Stand-in for the helper class com.helper.ui.toast.ToastHelper (no published library): shows a
// short Toast.
package com.helper.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
