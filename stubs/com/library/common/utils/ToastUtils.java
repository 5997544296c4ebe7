// Stand-in for the helper class com.library.common.utils.ToastUtils (no published library): shows
// a short Toast.
package com.library.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
