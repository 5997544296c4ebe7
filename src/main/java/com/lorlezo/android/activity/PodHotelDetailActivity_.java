/*
 * Injects helpers, intent extras and views into the hotel-detail activity PodHotelDetailActivity.
 * onCreate makes its injector the current notifier and registers itself. It takes the login-state,
 * location and time helpers and reads the extras before the superclass onCreate runs, then
 * restores the previous notifier. It sets no layout itself: when a setContentView overload is
 * called, the injector runs onViewChanged, which binds the views, attaches five click handlers and
 * calls initView. setIntent reloads the extras, so the fields follow the newest intent.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.tools.TimeToolsNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelDetailActivity_ extends PodHotelDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // This runs before super.onCreate, so the helpers and the isHour, hotelId and isNight
        // fields are already set when the superclass onCreate runs.
        initDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loginState = LoginStateNew_.getInstance_(this);
        this.myLocation = MyLocationNew_.getInstance_(this);
        this.timeTools = TimeToolsNew_.getInstance_(this);
        loadExtras();
    }

    public void setContentView(int i) {
        super.setContentView(i);
        // Each call runs onViewChanged again, which rebinds the fields, attaches new listeners and
        // calls initView once more.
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

    public static PodHotelDetailActivity_$IntentBuilder_ buildIntent(Context context) {
        return new PodHotelDetailActivity_$IntentBuilder_(context);
    }

    public static PodHotelDetailActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PodHotelDetailActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Older platforms do not route the back key to onBackPressed themselves
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void onViewChanged(HasViews views) {
        // Fields whose ids the layout lacks stay null. Only the click targets below are
        // null-checked before a listener is set.
        this.timeDividerImage = views.findViewById(R.id.timeDividerImage);
        this.collectionImage = (ImageView) views.findViewById(R.id.collection);
        this.hotelNameText = (TextView) views.findViewById(R.id.hotelName);
        this.checkoutWeekText = (TextView) views.findViewById(R.id.checkoutWeek);
        this.checkoutTimeText = (TextView) views.findViewById(R.id.checkoutTime);
        this.checkinWeekText = (TextView) views.findViewById(R.id.checkinWeek);
        this.hotelAddressText = (TextView) views.findViewById(R.id.hotelAddress);
        this.activityLayout = views.findViewById(R.id.activityLayout);
        this.checkinTimeText = (TextView) views.findViewById(R.id.checkinTime);
        this.activityInfoText = (TextView) views.findViewById(R.id.activityInfo);
        this.headView = (HeadView) views.findViewById(R.id.headView);
        // findViewById is reused for three views that are only clicked, not kept in fields:
        // surrounding, tel and timeLayout.
        View findViewById = views.findViewById(R.id.surrounding);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PodHotelDetailActivity_$1(this));
        }
        findViewById = views.findViewById(R.id.tel);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PodHotelDetailActivity_$2(this));
        }
        findViewById = views.findViewById(R.id.timeLayout);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PodHotelDetailActivity_$3(this));
        }
        if (this.collectionImage != null) {
            this.collectionImage.setOnClickListener(new PodHotelDetailActivity_$4(this));
        }
        if (this.hotelAddressText != null) {
            this.hotelAddressText.setOnClickListener(new PodHotelDetailActivity_$5(this));
        }
        // initView runs after every field above is assigned and the click handlers are in place.
        initView();
    }

    private void loadExtras() {
        // getExtras is null when the intent carries no extras. In that case every field keeps its
        // current value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each key is read only if present. An absent key keeps the field's prior value
            // instead of resetting it to false or null.
            if (extras.containsKey("mIsHour")) {
                this.isHour = extras.getBoolean("mIsHour");
            }
            if (extras.containsKey("hotelID")) {
                this.hotelId = extras.getString("hotelID");
            }
            if (extras.containsKey("mIsNight")) {
                this.isNight = extras.getBoolean("mIsNight");
            }
        }
    }

    public void setIntent(Intent intent) {
        // super.setIntent must come first so that getIntent in loadExtras returns the new intent.
        // For example, a new intent holding only hotelID changes hotelId and leaves isHour and
        // isNight as they were.
        super.setIntent(intent);
        loadExtras();
    }
}
