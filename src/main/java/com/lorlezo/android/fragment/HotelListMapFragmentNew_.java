/*
 * Subclass of HotelListMapFragmentNew that obtains the location helper before the base onCreate
 * and calls initMap each time the map fragment's view is created. It keeps the root view returned
 * by the base class so that findViewById searches within it, and it clears that view on destroy.
 * The builder adds no arguments of its own.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlezo.android.tools.MyLocationNew_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListMapFragmentNew_
	extends HotelListMapFragmentNew
	implements HasViews, OnViewChangedListener
{

	private View rootView;

	private final OnViewChangedNotifier bindHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in initComponents reaches bindHelper only while it is the current notifier;
		// the previous notifier is put back afterward.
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
		// No layout is inflated here; the root view is whatever the map fragment base class
		// creates.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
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
		bindHelper.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The lookup source is ignored; only initMap runs, once for each view creation.
		initMap();
	}

	public static class FragmentBuilder_
		extends FragmentBuilder<HotelListMapFragmentNew_ .FragmentBuilder_, HotelListMapFragmentNew>
	{


	}

}
