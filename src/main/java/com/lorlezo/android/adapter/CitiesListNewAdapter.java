/*
 * Turns a city list into rows for an indexed list. setCities sorts a copy by pinyin key, inserts a
 * heading row wherever the first letter changes, and records each letter with the row index of its
 * heading. getView and the SectionIndexer methods read these three lists, which setCities rebuilds
 * together so they stay in step.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.lorlezo.android.beans.City;
import com.lorlezo.android.views.CitiesListItemView;
import com.lorlezo.android.views.CitiesListItemView_;
import com.lorlezo.android.views.CitiesSectionListItemView_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Cities of the indexed list, in pinyin order, each group led by a heading row (a City of type 1
 * named by the group's letter). The letters are the index of the IndexableListView.
 */
public class CitiesListNewAdapter extends BaseAdapter implements SectionIndexer {

	private ArrayList<City> rows = new ArrayList<City>();
	private ArrayList<String> sections = new ArrayList<String>();
	private ArrayList<Integer> sectionPositions = new ArrayList<Integer>();

	public void setCities(ArrayList<City> cities) {
		// Sorting a copy leaves the caller's list in its own order.
		ArrayList<City> sorted = new ArrayList<City>(cities);
		Collections.sort(sorted, new Comparator<City>() {
			@Override
			public int compare(City a, City b) {
				return sortKey(a).compareTo(sortKey(b));
			}
		});
		rows = new ArrayList<City>();
		sections = new ArrayList<String>();
		sectionPositions = new ArrayList<Integer>();
		for (City city : sorted) {
			String letter = letter(city);
			// Only the last letter is compared, so each heading opens a run of same-letter cities.
			// For example, baoding, beijing and changsha give the rows B, baoding, beijing, C,
			// changsha, with the sections B and C at positions 0 and 3.
			if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
				City heading = new City();
				heading.setCityName(letter);
				heading.setType(1);
				sections.add(letter);
				sectionPositions.add(rows.size());
				rows.add(heading);
			}
			rows.add(city);
		}
		notifyDataSetChanged();
	}

	private static String sortKey(City city) {
		// The full pinyin is preferred; the short pinyin is used only when the full one is null.
		return city.getPinyin() != null ? city.getPinyin() : city.getShortPinyin();
	}

	private static String letter(City city) {
		String key = sortKey(city);
		// A null or empty key, or a first character that is outside A to Z after upper-casing,
		// falls under #.
		char c = key == null || key.length() == 0 ? '#' : Character.toUpperCase(key.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types keep heading views and city views in separate recycle pools, so the casts in
	 * getView match the kind of row.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return rows.get(position).getType() == 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		City city = rows.get(position);
		if (city.getType() == 1) {
			CitiesSectionListItemView_ sectionView;
			if (convertView == null) {
				sectionView = new CitiesSectionListItemView_(parent.getContext());
				sectionView.onFinishInflate();
			} else {
				sectionView = (CitiesSectionListItemView_) convertView;
			}
			sectionView.bindSection(city);
			return sectionView;
		}
		CitiesListItemView itemView;
		if (convertView == null) {
			itemView = CitiesListItemView_.create(parent.getContext());
		} else {
			itemView = (CitiesListItemView) convertView;
		}
		itemView.bindCity(city);
		return itemView;
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		if (sectionPositions.isEmpty()) {
			return 0;
		}
		// Clamps the section to the known range: with positions 0 and 3, section 5 gives 3 and
		// section -1 gives 0.
		return sectionPositions.get(Math.max(0, Math.min(section, sectionPositions.size() - 1)));
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = 0;
		// Takes the last heading at or before the position: with positions 0 and 3, row 2 gives
		// section 0 and row 4 gives section 1.
		for (int i = 0; i < sectionPositions.size() && sectionPositions.get(i) <= position; i++) {
			section = i;
		}
		return section;
	}

}
