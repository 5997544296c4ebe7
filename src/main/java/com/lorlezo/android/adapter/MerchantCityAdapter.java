/*
 * Feeds city names, held as a list of lists, to an expandable list view: the outer index picks a
 * group and the inner index picks a city within it. Group rows are inflated from a layout and
 * reused. Child rows are built fresh as plain text views, and tapping any child starts the
 * merchant list screen. Group and child ids are simply their positions in the nested lists.
 */
package com.lorlezo.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorlezo.android.activity.MerListActivity_;

import cn.melsator.android.R;

import java.util.ArrayList;
import java.util.List;

public class MerchantCityAdapter extends BaseExpandableListAdapter {

	private List<List<String>> cities = new ArrayList<List<String>>();
	Context context;

	/**
	 * The nested list is kept by reference; each inner list must stay non-null, because
	 * getChildrenCount calls size() on it.
	 */
	public MerchantCityAdapter(Context context, List<List<String>> cities) {
		this.context = context;
		this.cities = cities;

	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return cities.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView cityName = null;

		// convertView is ignored here, so every call builds a new TextView rather than reusing a
		// scrolled-off row.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		cityName = new TextView(context);

		cityName.setLayoutParams(params);
		cityName.setGravity(Gravity.CENTER);
		// setPadding takes pixels, while setTextSize with one argument uses scaled pixels, so the
		// text scales with the user's font setting but the padding does not.
		cityName.setPadding(16, 10, 10, 10);
		cityName.setTextSize(16);

		cityName.setText(cities.get(groupPosition).get(childPosition));

		cityName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same intent with no extras is started whichever city is tapped; the city's
				// text is not passed along.
				MerListActivity_.createIntentBuilder(context).start();
			}
		});

		return cityName;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return cities.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return cities.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return cities.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView line8 = null;

		if (null == convertView) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated only when there is nothing to recycle; a reused convertView
			// keeps its earlier content.
			convertView = infalInflater.inflate(R.layout.merchant_city_item,
					null);
		}

		// Returns the inner cityName TextView rather than the inflated row, and sets no text on
		// it, so group rows show whatever the layout itself holds.
		line8 = (TextView) convertView.findViewById(R.id.cityName);

		return line8;

	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
