// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer: the stand-in map classes need
// no native library or key, so there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}

}
