/*
 * Completes the order list row: it inflates the row layout once and binds its child views into the
 * parent class's fields. The constructor registers this instance with a private notifier. The
 * first onFinishInflate, from build() or from the framework, inflates the layout and fires the
 * notifier, which runs onViewChanged. Only after that is bindData usable.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailOrderListItemView_
	extends HotelDetailOrderListItemView
	implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a repeated onFinishInflate from inflating the layout twice.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HotelDetailOrderListItemView_(Context context) {
        super(context);
        bindHelper();
    }

    /**
     * Calls onFinishInflate directly because a view created with new gets no such call from the
     * framework.
     */
    public static HotelDetailOrderListItemView build(Context context) {
        HotelDetailOrderListItemView_ instance = new HotelDetailOrderListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_detail_order_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void bindHelper() {
        // The swap makes registration land on this view's notifier; restoring the previous one
        // keeps other pending registrations where they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews d) {
        // The layout ids map onto fields as they stand: fan, jian and song feed tagImage1,
        // tagImage2 and tagImage3, and updown feeds the arrow.
        priceText = ((TextView) d.findViewById(R.id.menshijia));
        myPrice = ((TextView) d.findViewById(R.id.roomPrice));
        tagImage3 = ((ImageView) d.findViewById(R.id.song));
        divider = d.findViewById(R.id.divider);
        tagImage1 = ((ImageView) d.findViewById(R.id.fan));
        tagImage2 = ((ImageView) d.findViewById(R.id.jian));
        tagLayout = d.findViewById(R.id.hotelTagLayout);
        roomTypeName = ((TextView) d.findViewById(R.id.roomName));
        arrowImage = ((ImageView) d.findViewById(R.id.updown));
    }

}
