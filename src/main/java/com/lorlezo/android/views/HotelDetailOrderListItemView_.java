package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * Inflates hotel_detail_order_list_item and binds its views. Use build() when creating rows in
 * code.
 */
public final class HotelDetailOrderListItemView_
	extends HotelDetailOrderListItemView
	implements a_2, b_2
{

    private boolean initialized = false;
    private final c viewNotifier = new c();

    public HotelDetailOrderListItemView_(Context context) {
        super(context);
        bindHelper();
    }

    public static HotelDetailOrderListItemView build(Context context) {
        HotelDetailOrderListItemView_ instance = new HotelDetailOrderListItemView_(context);
        // A view made with new never gets the inflation callback, so build() calls it directly.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_detail_order_list_item, this);
            viewNotifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void bindHelper() {
        c previousNotifier = c.a(viewNotifier);
        c.a((b_2) this);
        c.a(previousNotifier);
    }

    @Override
    public void a(a_2 d) {
        priceText = ((TextView) d.findViewById(R.id.menshijia));
        myPrice = ((TextView) d.findViewById(R.id.roomPrice));
        // Tag slots map to ids in this order: fan is the first, jian the second and song the
        // third.
        tagImage3 = ((ImageView) d.findViewById(R.id.song));
        divider = d.findViewById(R.id.divider);
        tagImage1 = ((ImageView) d.findViewById(R.id.fan));
        tagImage2 = ((ImageView) d.findViewById(R.id.jian));
        tagLayout = d.findViewById(R.id.hotelTagLayout);
        roomTypeName = ((TextView) d.findViewById(R.id.roomName));
        arrowImage = ((ImageView) d.findViewById(R.id.updown));
    }

}
