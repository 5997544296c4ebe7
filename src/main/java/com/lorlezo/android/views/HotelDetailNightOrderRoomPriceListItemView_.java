/*
 * Builds the night-order room price row from code or XML: it inflates its layout once, copies the
 * layout's child views into inherited fields, and supplies a login-state object. The constructor
 * registers this instance with a private notifier and sets loginState. The first onFinishInflate,
 * called by build() or by the framework, then inflates the layout and fires that notifier, which
 * runs onViewChanged. That binding step also attaches the order click to startOrder.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailNightOrderRoomPriceListItemView_
	extends HotelDetailNightOrderRoomPriceListItemView
	implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that later calls skip inflating and binding again;
     * without it a second call would add the layout's children a second time.
     */
    private boolean initialized = false;
    /**
     * Holds this view as its only registered listener until onFinishInflate fires it once the
     * layout exists.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HotelDetailNightOrderRoomPriceListItemView_(Context context) {
        super(context);
        showNoVoucher();
    }

    /**
     * A view made with new, not from XML, gets no onFinishInflate from the framework, so build
     * calls it to inflate and bind before returning.
     */
    public static HotelDetailNightOrderRoomPriceListItemView build(Context context) {
        HotelDetailNightOrderRoomPriceListItemView_ instance = new HotelDetailNightOrderRoomPriceListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_detail_night_order_room_price_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void showNoVoucher() {
        // Registration goes to the current static notifier, so this view's notifier is swapped in
        // and the previous one is put back after, leaving any outer registration undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginState = LoginStateNew_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews d) {
        listPriceText = ((TextView) d.findViewById(R.id.menshijia));
        voucherPriceText = ((TextView) d.findViewById(R.id.roomPrice));
        roomNameText = ((TextView) d.findViewById(R.id.roomName));
        voucherLabel = d.findViewById(R.id.fullRoomDivider);
        noVoucherLabel = d.findViewById(R.id.orderDivider);
        noVoucherView = d.findViewById(R.id.order);
        voucherView = d.findViewById(R.id.fullRoom);
        // Only noVoucherView gets a listener, so it is the only lookup checked before use; a click
        // calls the inherited startOrder.
        if (noVoucherView != null) {
            noVoucherView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    startOrder();
                }

            }
            );
        }
    }

}
