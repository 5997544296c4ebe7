/*
 * Runs AddFenActivity with its views and intent extras filled in. Before AddFenActivity.onCreate
 * runs, onCreate registers this as viewInjector's listener, puts the ChooseCardListAdapter_
 * instance in adapter and copies the "cardsBeans" extra into cards. It then inflates
 * activity_add_fen. Each setContentView override fires viewInjector, which calls onViewChanged;
 * that method looks up the views, attaches the sure-button and list-item handlers, and calls
 * initView last. setIntent reads the extras again so cards follows the current intent.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.ChooseCardListAdapter_;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class AddFenActivity_
        extends AddFenActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is installed only around initFromBundle and super.onCreate. The value replaceNotifier
        // returned is put back straight after, before setContentView runs.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_add_fen);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // Registration happens here, inside the window where viewInjector is the installed
        // notifier, so the listener lands in viewInjector. The setContentView overrides notify
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        adapter = ChooseCardListAdapter_.getInstance(this);
        // adapter and cards are both set before super.onCreate, so they already hold values when
        // AddFenActivity.onCreate runs.
        submitMerge();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the layout is attached and the
        // findViewById calls in onViewChanged can resolve against it.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    public static AddFenActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AddFenActivity_$IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press calls onBackPressed, and only while SdkVersionHelper.getSdkInt() is below
        // 5. The event is passed to super either way.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews sourceView) {
        // findViewById gives null for an id that is not in the layout. These four fields take that
        // value unchecked, while the two views that get listeners are null-checked first.
        noDataView = ((NoDataView) sourceView.findViewById(R.id.noDataCue));
        emptyView = ((View) sourceView.findViewById(R.id.bottomLayout));
        listView = ((ListView) sourceView.findViewById(R.id.cardList));
        headView = ((HeadView) sourceView.findViewById(R.id.headView));
        View view = sourceView.findViewById(R.id.sureButton);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            confirmMerge();
                                        }
                                    }
            );
        }
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item is read from adapterView.getAdapter() at the clicked position and
                    // cast to CardsBean before it is handed to selectCard.
                    selectCard(((CardsBean)adapterView.getAdapter().getItem(position)));
                }
            }
            );
        }
        // initView runs last, after every view field above has been assigned.
        initView();
    }

    private void submitMerge() {
        Bundle savedExtras = getIntent().getExtras();
        // With no extras, or no "cardsBeans" key, cards keeps its current value, so a replacement
        // intent without the key does not clear it.
        if ((savedExtras!= null)
                &&(savedExtras.containsKey("cardsBeans"))) {
            cards = ((ArrayList)savedExtras.getSerializable("cardsBeans"));
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again after super.setIntent keeps cards in step with the intent that
        // getIntent now returns.
        submitMerge();
    }

}
