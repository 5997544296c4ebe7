// Stand-in for the helper class com.library.common.utils.ActivityUtils (no published library):
// starts an activity by its class.
package com.library.common.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {

	public static void startActivity(Activity activity, Class<?> activityClass) {
		activity.startActivity(new Intent(activity, activityClass));
	}

}
