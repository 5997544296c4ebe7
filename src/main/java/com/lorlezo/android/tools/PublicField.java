package com.lorlezo.android.tools;

import android.app.Activity;

/**
 * Values shared by several screens.
 */
public class PublicField {

	/**
	 * Result code of a screen whose change was saved.
	 */
	public static final int RESULT_SUCCESS = Activity.RESULT_OK;
}
