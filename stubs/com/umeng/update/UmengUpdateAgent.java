// Stand-in for umeng's com.umeng.update.UmengUpdateAgent: there is never an update, so no call offers one.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void update(Context context) {
	}
}
