/*
 * Wraps PodHotelActivityFilterActivity by creating its adapter, reading the selected-value extra,
 * binding its views and wiring the clear and item-click handlers. onCreate installs a private
 * notifier, runs init_ (register, adapter, extras) and then the parent onCreate. It restores the
 * previous notifier and then sets the layout. The setContentView overrides notify the listener,
 * and onViewChanged binds headView and appFunList, attaches both handlers and finally calls
 * refresh, which starts the data load. The intent factory only takes a support Fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AppFunListAdapter_;
import com.lorlezo.android.beans.AppFunBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelActivityFilterActivity_
    extends PodHotelActivityFilterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before the parent onCreate, so the adapter and selectedValue already exist
        // when any later code touches them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which ends in refresh, so the data request
        // starts here and not inside the parent onCreate.
        setContentView(R.layout.pod_hotel_activity_filter);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter comes from the generated getInstance_ factory with this activity as context;
        // refresh later attaches it to appFunList.
        this.adapter = AppFunListAdapter_.getInstance_(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only a Fragment-based factory is offered; the builder uses that fragment's host activity as
     * its context.
     */
    public static PodHotelActivityFilterActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PodHotelActivityFilterActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if (SdkVersionHelper.getSdkInt()<5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
        this.appFunList = ((ListView) hasViews.findViewById(R.id.appFunList));
        {
            // The view with this id clears the filter by posting empty value and text and then
            // closing.
            View view = hasViews.findViewById(R.id.defaul);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clearFilter();
                    }

                }
                );
            }
        }
        // The same list view is looked up again here; a missing view leaves it without an
        // item-click handler.
        View view_appFunList = ((View) hasViews.findViewById(R.id.appFunList));
        if (view_appFunList!= null) {
            ((ListView) view_appFunList).setOnItemClickListener(new OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's own items, so position 0 is the no-limit
                    // entry added in onDataResult.
                    selectFilter(((AppFunBean) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // refresh is called only after headView and appFunList are assigned, because it uses both
        // at once.
        this.refresh();
    }

    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // The key is spelled "selectedVaule" on both the writing and the reading side;
            // changing only one of them drops the value.
            if (extras_.containsKey("selectedVaule")) {
                this.selectedValue = extras_.getString("selectedVaule");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PodHotelActivityFilterActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PodHotelActivityFilterActivity_.class);
        }

        public IntentBuilder_(Fragment supportFragment) {
            super(supportFragment.getActivity(), PodHotelActivityFilterActivity_.class);
            // fragmentSupport_ keeps the fragment the builder was created from.
            fragmentSupport_ = supportFragment;
        }

        public PodHotelActivityFilterActivity_.IntentBuilder_ selectedVaule(String selectedVaule) {
            // This writes the key that loadExtras reads into selectedValue.
            return super.extra("selectedVaule", selectedVaule);
        }

    }

}
