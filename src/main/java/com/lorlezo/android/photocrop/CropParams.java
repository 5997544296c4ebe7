package com.lorlezo.android.photocrop;

import android.net.Uri;

/**
 * What the crop screen is asked for: a square image of outputX by outputY pixels, written to uri.
 */
public class CropParams {

	public static final int DEFAULT_OUTPUT = 300;

	public Uri uri;
	public int aspectX = 1;
	public int aspectY = 1;
	public int outputX = DEFAULT_OUTPUT;
	public int outputY = DEFAULT_OUTPUT;

	public CropParams() {
		uri = CropHelper.buildUri();
	}
}
