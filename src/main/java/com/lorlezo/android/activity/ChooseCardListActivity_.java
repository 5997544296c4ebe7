/*
 * Wires the card picker. init creates the adapter and reads the "CardNo" extra before the layout
 * exists. setContentView then notifies the holder, and onViewChanged finds the header, empty-state
 * view and list, sets the item click handler, and calls setupViews. onCreate swaps in this
 * instance's OnViewChangedNotifier so that the registration in init lands on it.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class ChooseCardListActivity_ extends ChooseCardListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(holder);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
        setContentView(R.layout.activity_choose_card);
    }

    private void init(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Created before the views are found, so setupViews can attach it and onDataResult can
        // fill it.
        adapter = ChooseCardListAdapter_.getInstance(this);
        injectExtras();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        holder.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        holder.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.notifyViewChanged((HasViews) this);
    }

    public static ChooseCardListActivity_$IntentBuilder_ intent(Context context)
    {
        return new ChooseCardListActivity_$IntentBuilder_(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On platform versions below 5, key code 4 with no repeat also calls onBackPressed.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews container)
    {
        headView = (HeadView)container.findViewById(R.id.headView);
        noDataView = container.findViewById(R.id.noDataCue);
        cardListView = (ListView)container.findViewById(R.id.cardList);
        if(cardListView != null)
            cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Takes the item at this position from the list's own adapter and casts it to
                    // CardsBean, so the adapter must hold CardsBean items.
                    selectCard((CardsBean)parent.getAdapter().getItem(position));
                }

            });
        // Runs after the lookups because it sets the title, starts the card request and binds the
        // adapter to cardListView.
        setupViews();
    }

    private void injectExtras()
    {
        Bundle extras_ = getIntent().getExtras();
        // Without the key, cardNo keeps its previous value, which is null on first launch.
        if(extras_ != null && extras_.containsKey("CardNo"))
            cardNo = extras_.getString("CardNo");
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // A new intent refreshes cardNo, but a list already shown keeps the old number until the
        // adapter is given the cards again.
        injectExtras();
    }

}
