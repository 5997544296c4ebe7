/*
 * Subclass of HotelListMapFragment that injects the location helper during onCreate and inflates
 * fragment_hotel_list_map when the base class supplies no view. Once the view exists, it recenters
 * the map on the default coordinate. findViewById searches only the tracked root view and returns
 * null when there is none.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import com.lorlezo.android.tools.MyLocationNew_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListMapFragment_
	extends HotelListMapFragment
	implements HasViews, OnViewChangedListener
{

	private View rootView;

	private final OnViewChangedNotifier bindHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// bindHelper stays the current notifier only while initComponents registers this fragment;
		// the previous notifier is restored afterward.
		OnViewChangedNotifier previousBindHelper = OnViewChangedNotifier.replaceNotifier(bindHelper);
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousBindHelper);
	}

	@Override
	public View findViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// Fallback layout, used only when the base onCreateView returns null.
			rootView = inflater.inflate(R.layout.fragment_hotel_list_map, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		this.rootView = null;
		super.onDestroyView();
	}

	private void initComponents(Bundle savedInstanceState) {
		this.myLocation = MyLocationNew_.getInstance_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs on every view creation, so moveToDefaultLocation also runs again when the view is
		// recreated, for example on return from the back stack.
		bindHelper.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		moveToDefaultLocation();
	}

	public static class FragmentBuilder_
		extends FragmentBuilder<HotelListMapFragment_ .FragmentBuilder_, HotelListMapFragment>
	{


	}

}
