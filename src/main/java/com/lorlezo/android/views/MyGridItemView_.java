package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * Inflates my_grid_item into itself and binds the title and icon.
 */
public final class MyGridItemView_ extends MyGridItemView implements a_2, b_2 {
    private boolean inflated = false;
    private final c helper = new c();

    /**
     * Runs onFinishInflate, so the fields are set when build returns.
     */
    public static MyGridItemView build(Context context) {
        MyGridItemView_ view = new MyGridItemView_(context);
        view.onFinishInflate();
        return view;
    }

    public MyGridItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding happen only on the first call.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.my_grid_item, this);
            // The cast picks the a_2 overload.
            this.helper.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Register with this view's notifier, then restore the previous one
        c previousNotifier = c.a(this.helper);
        c.a((b_2) this);
        c.a(previousNotifier);
    }

    // Binds the child views once the layout has been inflated
    @Override
    public void a(a_2 view) {
        this.titleText = ((TextView) view.findViewById(R.id.text));
        this.iconImage = ((ImageView) view.findViewById(R.id.img));
    }
}
