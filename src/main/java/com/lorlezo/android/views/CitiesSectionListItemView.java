package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * sectionText stays null until CitiesSectionListItemView_ inflates its layout.
 */
public class CitiesSectionListItemView extends RelativeLayout{

	TextView sectionText;
	
	public CitiesSectionListItemView(Context context) {
		super(context);
	}

	
}
