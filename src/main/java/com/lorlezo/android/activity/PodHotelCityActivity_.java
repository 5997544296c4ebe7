/*
 * Wires adapters and views into the city-picker activity PodHotelCityActivity. onCreate makes its
 * own notifier current, registers itself and sets the two city adapters, runs the superclass
 * onCreate, restores the previous notifier, and then sets the melsator_city layout. Each
 * setContentView overload fires the notifier, which calls onViewChanged. That method looks up the
 * lists, header and search field, attaches the clear, city-list and search-list listeners, and
 * calls refresh.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.CitiesListAdapter_;
import com.lorlezo.android.adapter.CitiesListNewAdapter_;
import com.lorlezo.android.views.HeadView;
import com.woozzu.android.widget.IndexableListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class PodHotelCityActivity_ extends PodHotelCityActivity implements HasViews, OnViewChangedListener {
    /**
     * This activity registers with this notifier during onCreate, and each setContentView overload
     * fires it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        // The swap makes injector the current notifier, so the registration in initAdapters lands
        // on it. The previous notifier comes back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initAdapters(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after initAdapters, so adapter and newAdapter are already assigned
        // when the onViewChanged call this triggers runs refresh.
        setContentView(R.layout.melsator_city);
    }

    private void initAdapters(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = CitiesListAdapter_.getInstance_(this);
        this.newAdapter = CitiesListNewAdapter_.getInstance_(this);
    }

    public void setContentView(int i) {
        super.setContentView(i);
        // The notifier fires only after the view tree is replaced, so onViewChanged finds the new
        // views. A later layout change binds the fields again, attaches fresh listeners and calls
        // refresh again.
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static PodHotelCityActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PodHotelCityActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Older platforms do not route the back key to onBackPressed themselves
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void onViewChanged(HasViews views) {
        // findViewById returns null for an id the layout lacks. The field then stays null, and the
        // matching listener below is skipped.
        this.indexedListView = (IndexableListView) views.findViewById(R.id.citiesList);
        this.headView = (HeadView) views.findViewById(R.id.headView);
        this.listView = (ListView) views.findViewById(R.id.searchCitiesList);
        this.searchEditText = (EditText) views.findViewById(R.id.citySearch);
        View findViewById = views.findViewById(R.id.clearEditText);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PodHotelCityActivity_$1(this));
        }
        if (this.indexedListView != null) {
            this.indexedListView.setOnItemClickListener(new PodHotelCityActivity_$2(this));
        }
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new PodHotelCityActivity_$3(this));
        }
        // refresh runs last, after every view field is assigned and the listeners are set.
        refresh();
    }
}
