/*
 * Injects the adapter, the mapInfo extra and views into PodHotelDetailAroundActivity. onCreate
 * makes its injector current, registers itself, sets the adapter and reads mapInfo before the
 * superclass onCreate, restores the previous notifier, then sets the pod_hotel_detail_around
 * layout. That layout change fires the injector, and onViewChanged binds the list, radio buttons,
 * group and header, attaches the item listener and calls initView.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AroundListAdapter_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class PodHotelDetailAroundActivity_ extends PodHotelDetailAroundActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        // The swap lets initAdapter register this activity with injector instead of whichever
        // notifier was current. It is reverted after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initAdapter(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged and thus initView. aroundAdapter and
        // mapInfo must already be set, because initView starts a search and attaches the adapter.
        setContentView(R.layout.pod_hotel_detail_around);
    }

    private void initAdapter(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        aroundAdapter = AroundListAdapter_.getInstance_(this);
        // mapInfo is read before super.onCreate, so it is available when the first search runs.
        loadExtras();
    }

    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static PodHotelDetailAroundActivity_$IntentBuilder_ buildIntent(Context context) {
        return new PodHotelDetailAroundActivity_$IntentBuilder_(context);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Older platforms do not route the back key to onBackPressed themselves
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void onViewChanged(HasViews views) {
        // Views the layout lacks are left null. Only aroundList is null-checked before its
        // listener is set.
        this.aroundList = (ListView) views.findViewById(R.id.aroundList);
        this.foodCheckBox = (RadioButton) views.findViewById(R.id.foodCheckBox);
        this.playCheckBox = (RadioButton) views.findViewById(R.id.playCheckBox);
        this.headView = (HeadView) views.findViewById(R.id.headView);
        this.sightCheckBox = (RadioButton) views.findViewById(R.id.sightCheckBox);
        this.radioGroup = (RadioGroup) views.findViewById(R.id.radioGroup);
        if (this.aroundList != null) {
            this.aroundList.setOnItemClickListener(new PodHotelDetailAroundActivity_$1(this));
        }
        // initView runs after every field is assigned, because it uses the header, radio buttons,
        // group and list.
        initView();
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or a missing key leaves mapInfo unchanged, so no search is made.
        if (extras != null && extras.containsKey("mapInfo")) {
            this.mapInfo = extras.getString("mapInfo");
        }
    }

    public void setIntent(Intent intent) {
        // super.setIntent comes first so that loadExtras reads the new intent's mapInfo. Searches
        // already made are not redone.
        super.setIntent(intent);
        loadExtras();
    }
}
