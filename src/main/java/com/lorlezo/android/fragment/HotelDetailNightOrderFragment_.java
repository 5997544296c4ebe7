/*
 * Adds view binding and adapter injection to HotelDetailNightOrderFragment. During onCreate it
 * injects the list adapter and registers for view-change notification. Once the view exists,
 * onViewCreated triggers onViewChanged, which looks up the list and swipe views by id and calls
 * init(). findViewById only searches the view held in rootView7.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelDeatilNightOrderListAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailNightOrderFragment_
    extends HotelDetailNightOrderFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView7;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the library's static notifier for this fragment's injector makes the
        // registration in injectFragment land on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousSaved = OnViewChangedNotifier.replaceNotifier(injector);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousSaved);
    }

    @Override
    public View findViewById(int id) {
        return (rootView7 == null)?null:rootView7.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps whatever view the parent returns; the fallback inflate applies only when that view
        // is null.
        this.rootView7 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView7 == null) {
            rootView7 = inflater.inflate(R.layout.fragment_hotel_detail_night_order, container, false);
        }
        return rootView7;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null after teardown; the parent still keeps its own
        // cached view.
        rootView7 = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created before super.onCreate, so it exists before init() and onResult
        // use it.
        listAdapter = HotelDeatilNightOrderListAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        listView = ((ListView) views.findViewById(R.id.listView));
        swipeRefreshView = ((SwipeRefreshLayout) views.findViewById(R.id.swipeRefreshWidget));
        // init() runs on every view creation, but its dataLoaded check limits loading to the first
        // one.
        init();
    }

}
