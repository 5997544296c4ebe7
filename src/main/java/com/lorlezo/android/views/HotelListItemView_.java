/*
 * Builds a hotel list row. The constructor registers the view as a listener on its own notifier
 * and sets the location field. build then calls onFinishInflate, which inflates
 * R.layout.hotel_list_item into the view and notifies that notifier, so onViewChanged can look up
 * the child views and store them in the inherited fields. The child fields stay null until that
 * notification runs.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.MyLocationNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListItemView_ extends HotelListItemView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate, so a later call neither inflates the layout again nor
     * binds a second copy of it.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static HotelListItemView build(Context context) {
        HotelListItemView_ view = new HotelListItemView_(context);
        // A view created in code gets no onFinishInflate from an XML inflater, so this call is
        // what inflates the layout and fills the child fields.
        view.onFinishInflate();
        return view;
    }

    public HotelListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.hotel_list_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.location = MyLocationNew_.getInstance_(getContext());
        // Restoring the previous notifier keeps listeners that other views register later from
        // landing on this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void onViewChanged(HasViews root) {
        this.tagImage3 = ((ImageView) root.findViewById(R.id.song));
        this.priceLayout = root.findViewById(R.id.full);
        this.tagImage2 = ((ImageView) root.findViewById(R.id.jian));
        this.starLayout = ((LinearLayout) root.findViewById(R.id.starLayout));
        this.name = ((TextView) root.findViewById(R.id.hotelName));
        this.tagLayout = root.findViewById(R.id.hotelTagLayout);
        this.score = ((TextView) root.findViewById(R.id.hotelGrade));
        this.wifiFlag = root.findViewById(R.id.wifi);
        this.price = ((TextView) root.findViewById(R.id.hotelPrice));
        this.priceDivider = root.findViewById(R.id.qi);
        this.foreignFlag = root.findViewById(R.id.out);
        this.distance = ((TextView) root.findViewById(R.id.distanceText));
        this.tagImage1 = ((ImageView) root.findViewById(R.id.fan));
    }
}
