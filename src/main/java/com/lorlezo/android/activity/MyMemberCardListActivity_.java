/*
 * Binds MyMemberCardListActivity to its layout. onCreate takes the adapter instance and registers
 * for view changes, then sets the layout. setContentView notifies viewBinder, and onViewChanged
 * finds the list, header and empty view, wires the add-points view and item clicks, and calls
 * initView. cardAdapter is assigned before the layout is set, so initView can attach it to the
 * list.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MyCardListAdapter_;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MyMemberCardListActivity_ extends MyMemberCardListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier holding this activity as view listener; notifyViewChanged on it runs onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by the first replaceNotifier call is restored after super.onCreate. Keep the pair
        // around it.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Runs before super.onCreate, so cardAdapter exists before any view binding.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
        // Goes through the override below, which binds the views and so calls initView.
        setContentView(R.layout.activity_choose_card);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        cardAdapter = MyCardListAdapter_.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    /**
     * Only a Fragment-based builder is offered; the Context constructor of IntentBuilder_ is
     * reached directly.
     */
    public static MyMemberCardListActivity_.IntentBuilder_ builder(
            Fragment fragment) {
        return new MyMemberCardListActivity_.IntentBuilder_(
                fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before Eclair the back key is routed to onBackPressed by hand
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key still goes to the superclass after the manual onBackPressed call.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardList = ((ListView) hasViews.findViewById(R.id.cardList));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        // The empty-list view sits under the id noDataCue; onDataResult shows or hides it.
        noDataView = hasViews.findViewById(R.id.noDataCue);
        View addFenView = hasViews.findViewById(R.id.addFen);
        if (addFenView != null) {
            addFenView.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View view) {
                            openAddFen();
                        }

                    });
        }
        if (cardList != null) {
            cardList
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // Reads the item from the list's adapter by position and casts it, so
                            // the adapter's items must be CardsBean.
                            openCardDetail(((CardsBean) (((AdapterView<?>) parent)
                                    .getAdapter().getItem(position))));
                        }

                    });
        }
        // Every setContentView reaches this line, so a further call would load the cards and
        // register with EventBus again.
        initView();
    }

    /**
     * Starts this screen with no extras.
     */
    public static class IntentBuilder_ extends
            org.androidannotations.api.builder.ActivityIntentBuilder<MyMemberCardListActivity_.IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, MyMemberCardListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyMemberCardListActivity_.class);
            this.fragment = fragment;
        }

    }

}
