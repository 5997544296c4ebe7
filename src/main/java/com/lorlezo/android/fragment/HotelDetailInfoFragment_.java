/*
 * Adds view binding from an annotation library to HotelDetailInfoFragment. It keeps or inflates
 * the fragment's view, looks up the three text views by id once the view is created, and then
 * calls refresh(). In onCreate it swaps in its own notifier, registers itself on it and restores
 * the previous notifier, so that onViewCreated later notifies this fragment.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailInfoFragment_
    extends HotelDetailInfoFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library holds the notifier statically. Swapping this fragment's injector in makes
        // the registration in injectFragment attach to it, and restoring the old one afterwards
        // leaves other code's notifier unchanged.
        OnViewChangedNotifier previousSaved = OnViewChangedNotifier.replaceNotifier(injector);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousSaved);
    }

    @Override
    public View findViewById(int id) {
        // Searches only this fragment's view, so it returns null before onCreateView and after
        // onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the parent returns no view. The layout is inflated without attaching,
            // because the fragment framework adds it to the container.
            rootView = inflater.inflate(R.layout.fragment_hotel_detail_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the views are looked up only after the hierarchy exists.
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        serviceInfoView = ((TextView) views.findViewById(R.id.serviceInfo));
        roomInfoView = ((TextView) views.findViewById(R.id.roomInfo));
        hotelIntroduceView = ((TextView) views.findViewById(R.id.hotelIntroduce));
        // Runs after all three views are set, so refresh() can display a bean received earlier.
        refresh();
    }

}
