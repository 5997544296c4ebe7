/*
 * Adds view binding and adapter injection to HotelDetailOrderFragment. During onCreate it injects
 * the list adapter and registers for view-change notification. Once the view exists, onViewCreated
 * triggers onViewChanged, which looks up the expandable list and swipe views by id and calls
 * init(). findViewById only searches the view held in rootView8.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelDeatilOrderListAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailOrderFragment_
    extends HotelDetailOrderFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView8;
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
        return (rootView8 == null)?null:rootView8.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps whatever view the parent returns; the fallback inflate applies only when that view
        // is null.
        this.rootView8 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView8 == null) {
            rootView8 = inflater.inflate(R.layout.fragment_hotel_detail_order, container, false);
        }
        return rootView8;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null after teardown; the parent still keeps its own
        // cached view.
        rootView8 = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created before super.onCreate, so it exists before init() and onResult
        // use it.
        listAdapter = HotelDeatilOrderListAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        expandableListView = ((ExpandableListView) views.findViewById(R.id.expandableListView));
        swipeRefreshView = ((SwipeRefreshLayout) views.findViewById(R.id.swipeRefreshWidget));
        // init() runs on every view creation, but its dataLoaded check limits loading to the first
        // one.
        init();
    }

}
