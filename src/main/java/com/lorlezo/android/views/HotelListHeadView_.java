package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * Inflates hotel_list_head_view_layout and binds bannerPager. build() or XML inflation must happen
 * before setUpBannerData.
 */
public final class HotelListHeadView_
	extends HotelListHeadView
	implements a_2, b_2
{

    private boolean initialized = false;
    private final c viewNotifier = new c();

    public HotelListHeadView_(Context context) {
        super(context);
        bindHelper();
    }

    /**
     * Used for XML inflation, where the framework calls onFinishInflate and that inflates the
     * inner layout.
     */
    public HotelListHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindHelper();
    }

    public static HotelListHeadView build(Context context) {
        HotelListHeadView_ instance = new HotelListHeadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops build() and a later framework call from inflating twice.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.hotel_list_head_view_layout, this);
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
        bannerPager = ((ViewPager) d.findViewById(R.id.bannerViewPager));
    }

}
