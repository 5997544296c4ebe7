package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.City;

/**
 * sectionText stays null until CitiesSectionListItemView_ inflates its layout.
 */
public class CitiesSectionListItemView extends RelativeLayout{

	TextView sectionText;
	
	public CitiesSectionListItemView(Context context) {
		super(context);
	}

	/**
	 * Shows a heading row's letter (a City of type 1).
	 */
	public void bindSection(City section) {
		sectionText.setText(section.getCityName());
	}
}
