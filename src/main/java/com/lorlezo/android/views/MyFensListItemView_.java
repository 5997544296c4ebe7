package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * Inflates my_fens_list_item into itself and binds the four text fields that all bind overloads
 * use.
 */
public final class MyFensListItemView_ extends MyFensListItemView implements a_2, b_2 {
    private boolean inflated = false;
    private final c helper = new c();

    /**
     * The view is inflated before it is returned, so bind can be called at once.
     */
    public static MyFensListItemView build(Context context) {
        MyFensListItemView_ view = new MyFensListItemView_(context);
        view.onFinishInflate();
        return view;
    }

    public MyFensListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating and binding a second time.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.my_fens_list_item, this);
            // The cast selects the a_2 overload of a.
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
        this.descText = ((TextView) view.findViewById(R.id.DescText));
        this.timeText = ((TextView) view.findViewById(R.id.timeText));
        this.cardIdText = ((TextView) view.findViewById(R.id.cardIdText));
        this.fenText = ((TextView) view.findViewById(R.id.fenText));
    }
}
