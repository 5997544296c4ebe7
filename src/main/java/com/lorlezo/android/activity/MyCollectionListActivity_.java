/*
 * Subclass of MyCollectionListActivity that supplies the hotel adapter, binds the views and wires
 * item clicks before the list logic runs. onCreate assigns the adapter while viewDispatcher is the
 * current notifier, lets the parent register with the EventBus, and sets the
 * my_collection_hotel_list layout. The setContentView overrides then notify viewDispatcher, so
 * onViewChanged binds the views and calls setupViews, which makes the first load.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelListAdapter_;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCollectionListActivity_
    extends MyCollectionListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier belongs to this instance and calls onViewChanged after each content change.
     */
    private final OnViewChangedNotifier viewDispatcher = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes the registration in injectDependencies attach to
        // viewDispatcher; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousDispatcher = OnViewChangedNotifier.replaceNotifier(viewDispatcher);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDispatcher);
        // Setting the layout notifies viewDispatcher through the override below, which starts view
        // binding and the first hotel load.
        setContentView(R.layout.my_collection_hotel_list);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before setContentView, because setupViews sets this adapter on the list.
        hotelAdapter = HotelListAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewDispatcher.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewDispatcher.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewDispatcher.notifyViewChanged(this);
    }

    /**
     * Fragment variant; the builder uses the Fragment's activity as its context.
     */
    public static MyCollectionListActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new MyCollectionListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK level 5, a first back-key press calls onBackPressed by hand; the event is
        // passed to the superclass either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (i) {
                case KeyEvent.KEYCODE_BACK:
                    if ((keyevent.getRepeatCount() == 0)) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        // The layout id is spelled hotleList; it must match the layout for the list to bind.
        hotelListView = ((LoadMoreListView) hasViews.findViewById(R.id.hotleList));
        if (hotelListView!= null) {
            // The tapped row is read back from the adapter at that position and cast to a hotel
            // bean before the detail screen opens.
            hotelListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(
                        AdapterView<?> adapterview, View view, int i, long l) {
                    MyCollectionListActivity_.this.openHotelDetail(((SearchHotelsByMapListBean) adapterview.getAdapter().getItem(i)));
                }

            }
            );
        }
        // Called last, so setupViews sees the bound list and starts page 1.
        setupViews();
    }

}
