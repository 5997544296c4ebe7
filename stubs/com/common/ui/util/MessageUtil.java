// Stand-in for the helper class com.common.ui.util.MessageUtil (no published library): shows a
// short Toast.
package com.common.ui.util;

import android.app.Activity;
import android.widget.Toast;

public class MessageUtil {

	public static void show(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

}
