/*
 * Subclass of MyCashListActivity that supplies its adapters, binds its views and hooks up clicks
 * before the screen logic runs. onCreate assigns the adapters, lets the parent register with the
 * EventBus, then sets the my_cash_list layout. Each setContentView override notifies
 * viewDispatcher, whose listener is this activity, so onViewChanged looks up the views, attaches
 * click handlers and finally calls setupViews. This order means the adapters exist and the views
 * are bound by the time setupViews starts the first load.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MyCashApplicationListAdapter_;
import com.lorlezo.android.adapter.MyCashHistoryListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCashListActivity_
    extends MyCashListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier belongs to this instance and calls onViewChanged after each content change.
     */
    private final OnViewChangedNotifier viewDispatcher = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Installs viewDispatcher as the current notifier, so the registration in
        // injectDependencies attaches to it; the previous notifier is restored once the parent's
        // onCreate returns.
        OnViewChangedNotifier previousDispatcher = OnViewChangedNotifier.replaceNotifier(viewDispatcher);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDispatcher);
        // The layout is set after the restore, but the override below still notifies
        // viewDispatcher, which triggers view binding and then setupViews.
        setContentView(R.layout.my_cash_list);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapters must exist before setContentView, because setupViews sets historyAdapter on
        // the ListView.
        applicationAdapter = MyCashApplicationListAdapter_.getInstance_(this);
        historyAdapter = MyCashHistoryListAdapter_.getInstance_(this);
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
    public static MyCashListActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new MyCashListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK level 5, the back key is mapped to onBackPressed by hand, once per press
        // because repeats are ignored; the event still goes to the superclass afterwards.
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
        // A lookup returns null when the layout lacks that id; the click hookups below check for
        // null, but the plain field assignments do not.
        allApplicationButton = hasViews.findViewById(R.id.allCashApplicationButton);
        historyRadio = ((RadioButton) hasViews.findViewById(R.id.historyCheckBox));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        listView = ((ListView) hasViews.findViewById(R.id.myCashList));
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        frozenFenText = ((TextView) hasViews.findViewById(R.id.frozenFenText));
        totalFenText = ((TextView) hasViews.findViewById(R.id.totalFenText));
        cardNameText = ((TextView) hasViews.findViewById(R.id.cardNameText));
        applicationRadio = ((RadioButton) hasViews.findViewById(R.id.applicationCheckBox));
        cardIdText = ((TextView) hasViews.findViewById(R.id.cardIdText));
        // Tapping the cash view opens the withdrawal screen for the current card.
        View view_cash = hasViews.findViewById(R.id.cash);
        if (view_cash!= null) {
            view_cash.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(
                        View view) {
                    MyCashListActivity_.this.openCashApplication();
                }

            }
            );
        }
        // Tapping the card area opens the card chooser; a choice made there can come back as
        // UpdateCardEvent.
        View cardlayout = hasViews.findViewById(R.id.cardLayout);
        if (cardlayout!= null) {
            cardlayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(
                        View view) {
                    MyCashListActivity_.this.openChooseCard();
                }

            }
            );
        }
        if (allApplicationButton!= null) {
            allApplicationButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(
                        View view) {
                    MyCashListActivity_.this.openAllApplications();
                }

            }
            );
        }
        // Called last, so setupViews sees every bound view and click handler.
        setupViews();
    }

}
