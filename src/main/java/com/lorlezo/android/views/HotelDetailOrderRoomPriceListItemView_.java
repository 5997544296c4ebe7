/*
 * Completes the room price plan row: it inflates its layout once, binds the child views, injects
 * loginState and wires the order button. The constructor registers this instance on a private
 * notifier and sets loginState while that notifier is current. The first onFinishInflate, from
 * build() or the framework, inflates the layout and fires the notifier, which runs onViewChanged.
 * That step attaches the order click to submitOrder.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailOrderRoomPriceListItemView_
	extends HotelDetailOrderRoomPriceListItemView
	implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and views bound only on the first onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HotelDetailOrderRoomPriceListItemView_(Context context) {
        super(context);
        initDependencies();
    }

    /**
     * A view made with new gets no framework onFinishInflate, so build triggers inflation and
     * binding itself.
     */
    public static HotelDetailOrderRoomPriceListItemView build(Context context) {
        HotelDetailOrderRoomPriceListItemView_ instance = new HotelDetailOrderRoomPriceListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_detail_order_room_price_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initDependencies() {
        // The previous notifier is restored after registration so this view's registration doesn't
        // disturb another view being built around it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginState = LoginStateNew_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews d) {
        price = ((TextView) d.findViewById(R.id.roomPrice));
        fullRoom = d.findViewById(R.id.fullRoom);
        fullRoomDivider = d.findViewById(R.id.fullRoomDivider);
        desc = ((TextView) d.findViewById(R.id.desc));
        roomDetail = d.findViewById(R.id.roomDetail);
        orderDivider = d.findViewById(R.id.orderDivider);
        bedNet = ((TextView) d.findViewById(R.id.bedNet));
        currencySign = ((TextView) d.findViewById(R.id.fuhao));
        roomPic = ((ImageView) d.findViewById(R.id.roomPic));
        returnMoneyImage = d.findViewById(R.id.returnMoneyImage);
        divider = d.findViewById(R.id.divider);
        extraRoom = d.findViewById(R.id.extraRoom);
        order = d.findViewById(R.id.order);
        widthArea = ((TextView) d.findViewById(R.id.widthArea));
        activityName = ((TextView) d.findViewById(R.id.activityName));
        // The click goes to submitOrder, which reads the state left by the latest bindData.
        if (order != null) {
            order.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submitOrder();
                }

            }
            );
        }
    }

}
