/*
 * Shows one home menu entry as an icon and a label; setItem takes a drawable resource id and a
 * name and needs inflation to have set both views.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomeMenuView extends LinearLayout {

	FragmentActivity activity;
	TextView nameText;
	ImageView iconImage;

	public HomeMenuView(Context context) {
		super(context);
		// Fails with ClassCastException unless the context is a FragmentActivity.
		this.activity = (FragmentActivity) context;
	}

	public HomeMenuView(Context context, AttributeSet attr) {
		super(context, attr);
		this.activity = (FragmentActivity) context;
	}

	public void setItem(int iconId, String name) {
		iconImage.setImageResource(iconId);
		nameText.setText(name);
	}
}
