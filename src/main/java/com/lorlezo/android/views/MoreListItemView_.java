package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

public final class MoreListItemView_ extends MoreListItemView implements a_2, b_2 {
    private boolean inflated = false;
    private final c helper = new c();

    /**
     * Builds and inflates in one step, so the returned view is ready for bind.
     */
    public static MoreListItemView build(Context context) {
        MoreListItemView_ view = new MoreListItemView_(context);
        view.onFinishInflate();
        return view;
    }

    public MoreListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // The guard stops the layout from being inflated twice into this same view.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.more_list_item, this);
            // The cast picks the a_2 overload, since this class implements both a_2 and b_2.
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
        this.descText = ((TextView) view.findViewById(R.id.moreDescText));
        this.titleText = ((TextView) view.findViewById(R.id.moreTitleText));
        this.iconImage = ((ImageView) view.findViewById(R.id.moreImage));
    }
}
