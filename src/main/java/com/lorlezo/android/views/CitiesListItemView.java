/*
 * Shows one city row by copying the city's name into cityNameText, which the subclass's view
 * lookup must set first.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.City;

public class CitiesListItemView extends RelativeLayout {

	TextView cityNameText;

	public CitiesListItemView(Context context) {
		super(context);
	}

	public void bindCity(City city){
		cityNameText.setText(city.getCityName());
	}
	
}
