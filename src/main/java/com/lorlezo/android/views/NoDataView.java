package com.lorlezo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cue shown in place of an empty list: an image over a line of text. Both fields stay null until
 * NoDataView_ inflates its layout.
 */
public class NoDataView extends LinearLayout {

	TextView noDataText;

	ImageView noDataImage;

	public NoDataView(Context context) {
		super(context);
	}

	public NoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoDataText(String text) {
		noDataText.setText(text);
	}

	public void setNoDataImage(int resId) {
		noDataImage.setImageResource(resId);
	}
}
