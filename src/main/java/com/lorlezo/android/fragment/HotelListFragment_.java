/*
 * Subclass of HotelListFragment that supplies its arguments, helpers, view fields and click
 * handlers around the base fragment's lifecycle. In onCreate it installs its own notifier, reads
 * the three boolean arguments, gets the adapter, time and location helpers, and runs
 * initAfterInject, all before the base onCreate. onCreateView keeps the root view, inflating
 * fragment_hotel_list only when the base class returns none. onViewCreated then triggers
 * onViewChanged, which looks up each view field, attaches listeners that forward to the base
 * class's handlers, and calls initViews. FragmentBuilder_ writes the same argument keys that
 * readArguments reads.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelListAdapter_;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.tools.TimeToolsNew_;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListFragment_
	extends HotelListFragment
	implements HasViews, OnViewChangedListener
{

	/**
	 * Root of the view hierarchy; null before onCreateView and after onDestroyView, so
	 * findViewById returns null during those periods.
	 */
	private View rootView;

	/**
	 * Collects the listener registered in initComponents; onViewCreated fires it so that
	 * onViewChanged runs once the views exist.
	 */
	private final OnViewChangedNotifier bindHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes bindHelper the current notifier so the registration in initComponents lands on it;
		// the previous notifier is restored afterward so any outer binding keeps its own.
		OnViewChangedNotifier previousBindHelper = OnViewChangedNotifier.replaceNotifier(bindHelper);
		// Runs before super.onCreate, so the flags and helpers are already set when the base
		// class's onCreate runs.
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousBindHelper);
	}

	@Override
	public View findViewById(int id) {
		// Lookups made with no view return null instead of throwing; the null checks in
		// onViewChanged depend on this.
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class's view takes priority; the layout below is inflated only when it returns
		// null.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// attachToRoot is false because the framework adds the returned view to the container
			// itself.
			rootView = inflater.inflate(R.layout.fragment_hotel_list, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The reference is cleared before the base teardown, so lookups made from that point on
		// return null.
		this.rootView = null;
		super.onDestroyView();
	}

	private void initComponents(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are read before the helpers are fetched and before initAfterInject, so the
		// flags are in place when that hook runs.
		readArguments();
		this.hotelListAdapter = HotelListAdapter_.getInstance_(getActivity());
		this.timeTools = TimeToolsNew_.getInstance_(getActivity());
		this.myLocation = MyLocationNew_.getInstance_(getActivity());
		initAfterInject();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged after the base class has handled the new view, so the fields are
		// filled from the current rootView.
		bindHelper.notifyViewChanged(this);
	}

	/**
	 * Entry point for creating the fragment with arguments, for example
	 * builder().withNight(true).build().
	 */
	public static HotelListFragment_ .FragmentBuilder_ builder() {
		return new HotelListFragment_ .FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup goes through findViewById above, so a field is null when the layout lacks
		// its id; only the listener setup below checks for that.
		mapView = (ImageView) hasViews.findViewById(R.id.map);
		activityText = (TextView) hasViews.findViewById(R.id.activityText);
		activityLayoutDivider = hasViews.findViewById(R.id.activityLayoutDivider);
		sortFilterLayout = (LinearLayout) hasViews.findViewById(R.id.sortFilterLayout);
		searchText = (TextView) hasViews.findViewById(R.id.searchText);
		hotelListView = (LoadMoreListView) hasViews.findViewById(R.id.hotleList);
		searchEdit = (EditText) hasViews.findViewById(R.id.searchEdit);
		activityLayout = hasViews.findViewById(R.id.activityLayout);
		noDataView = (NoDataView) hasViews.findViewById(R.id.noDataCue);
		searchButton = (TextView) hasViews.findViewById(R.id.searchBt);
		sortText = (TextView) hasViews.findViewById(R.id.sortText);
		backButton = (ImageView) hasViews.findViewById(R.id.back);
		// sortLayout and searchLayout are needed only to attach click handlers, so they are kept
		// in locals rather than fields.
		View view_sortLayout = hasViews.findViewById(R.id.sortLayout);
		if (view_sortLayout != null) {
			view_sortLayout.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.sortLayoutClicked();
				}

			});
		}
		if (mapView != null) {
			mapView.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.mapClicked();
				}

			});
		}
		if (searchButton != null) {
			searchButton.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.searchButtonClicked();
				}

			});
		}
		View view_searchLayout = hasViews.findViewById(R.id.searchLayout);
		if (view_searchLayout != null) {
			view_searchLayout.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.searchLayoutClicked();
				}

			});
		}
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.backClicked();
				}

			});
		}
		if (activityLayout != null) {
			activityLayout.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					HotelListFragment_.this.activityLayoutClicked();
				}

			});
		}
		if (hotelListView != null) {
			hotelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// The adapter's item at the clicked position is cast to
					// SearchHotelsByMapListBean, so the list's adapter must return that type.
					HotelListFragment_.this.hotelListItemClicked(((SearchHotelsByMapListBean) adapterView.getAdapter().getItem(position)));
				}

			});
		}
		// initViews runs last, after every field is assigned and every listener is attached.
		initViews();
	}

	/**
	 * A flag is overwritten only when its key is present; a missing key, or no arguments at all,
	 * leaves the base class's initial value.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		if (args!= null) {
			if (args.containsKey("mIsNight")) {
				isNight = args.getBoolean("mIsNight");
			}
			if (args.containsKey("mIsHour")) {
				isHour = args.getBoolean("mIsHour");
			}
			// The brand key sets the field isBrand, while the other two keys carry an m prefix.
			if (args.containsKey("brand")) {
				isBrand = args.getBoolean("brand");
			}
		}
	}

	/**
	 * Fills the inherited args Bundle through chained with-methods and hands it to a new
	 * HotelListFragment_ in build.
	 */
	public static class FragmentBuilder_
		extends FragmentBuilder<HotelListFragment_ .FragmentBuilder_, HotelListFragment>
	{


		public HotelListFragment build() {
			HotelListFragment_ fragment_ = new HotelListFragment_();
			// Arguments are attached before the fragment is returned, so readArguments finds them
			// in onCreate.
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * These keys must match the ones readArguments checks; changing only one side drops the
		 * flag without any error.
		 */
		public HotelListFragment_ .FragmentBuilder_ withNight(boolean mIsNight) {
			args.putBoolean("mIsNight", mIsNight);
			return this;
		}

		public HotelListFragment_ .FragmentBuilder_ withHour(boolean mIsHour) {
			args.putBoolean("mIsHour", mIsHour);
			return this;
		}

		public HotelListFragment_ .FragmentBuilder_ withBrand(boolean brand) {
			args.putBoolean("brand", brand);
			return this;
		}

	}

}
