/*
 * Binds PodHotelSortActivity to its layout and intent, in the same sequence as the search screen.
 * onCreate swaps in its own notifier while initialize registers this listener, creates the adapter
 * and reads "selectId", then restores the old notifier. The later setContentView triggers
 * onViewChanged, which looks up the header and list, wires the reset and item-click handlers and
 * finally calls initViews, so the list is built with the selectId already read.
 */
package com.lorlezo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.SortListAdapter_;
import com.lorlezo.android.beans.SortItemBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelSortActivity_
    extends PodHotelSortActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injectionHelper before initialize makes the registration inside it land on
        // this instance's notifier.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(R.layout.pod_hotel_sort);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SortListAdapter_.getInstance_(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static PodHotelSortActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new PodHotelSortActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling happens here only below SDK level 5, and only for the first press; the
        // event still goes to the base class.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        sortList = ((ListView) hasViews.findViewById(R.id.sortList));
        {
            // Optional reset button: if the layout has no such view, no handler is set.
            View view = hasViews.findViewById(R.id.defaul);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        resetSort();
                    }

                }
                );
            }
        }
        if (sortList!= null) {
            sortList.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items come through the adapter and must be SortItemBean; the chosen bean's
                    // id and text become the posted sort.
                    SortItemBean sb = ((SortItemBean) parent.getAdapter().getItem(position));
                    selectSort(sb);
                }

            }
            );
        }
        // Called last so that headView, sortList and the adapter exist when initViews fills the
        // list.
        initViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without the extra, selectId keeps its previous value, which is 0 on a fresh
            // instance, the index of the first option.
            if (extras_.containsKey("selectId")) {
                selectId = extras_.getInt("selectId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates selectId only; the list already built keeps its old selection mark,
        // since the adapter gets items only in initViews.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
