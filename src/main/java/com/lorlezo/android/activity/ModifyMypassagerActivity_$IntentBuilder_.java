/*
 * Builds the Intent that opens the add/edit traveller screen, either from a Context or from a
 * support Fragment's host activity. Each setter stores one value under the extra key the screen
 * reads back. Two keys differ from the setter name: passengerBeans goes under "myPassagersBeans"
 * and contactId goes under "id".
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.FavoretecontactsBean;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ModifyMypassagerActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<ModifyMypassagerActivity_$IntentBuilder_> {

	private Fragment fragment_;

	public ModifyMypassagerActivity_$IntentBuilder_(Context context) {
		super(context, ModifyMypassagerActivity_.class);
	}

	public ModifyMypassagerActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), ModifyMypassagerActivity_.class);
		fragment_ = fragment;
	}

	public ModifyMypassagerActivity_$IntentBuilder_ email(String email) {
		return super.extra("email", email);
	}

	public ModifyMypassagerActivity_$IntentBuilder_ passengerBeans(
			ArrayList<FavoretecontactsBean> passengerBeans) {
		// The screen reads this back with getSerializable and casts it to the list type.
		return super.extra("myPassagersBeans", passengerBeans);
	}

	public ModifyMypassagerActivity_$IntentBuilder_ contactId(String contactId) {
		return super.extra("id", contactId);
	}

	/**
	 * Without this extra the screen's isAdd stays false, so the screen opens in edit mode.
	 */
	public ModifyMypassagerActivity_$IntentBuilder_ isAdd(boolean isAdd) {
		return super.extra("isAdd", isAdd);
	}

	public ModifyMypassagerActivity_$IntentBuilder_ mobile(String mobile) {
		return super.extra("mobile", mobile);
	}

	public ModifyMypassagerActivity_$IntentBuilder_ userName(String userName) {
		return super.extra("userName", userName);
	}
}
