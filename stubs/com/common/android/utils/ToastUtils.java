// Stand-in for the helper class com.common.android.utils.ToastUtils (no published library): shows
// a short Toast.
package com.common.android.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
