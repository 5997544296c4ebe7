package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * There is no static build here. The creator must make sure onFinishInflate runs, or every field
 * stays null.
 */
public final class MerListItemView_ extends MerListItemView implements a_2, b_2 {
    private boolean inflated = false;
    private final c helper = new c();

    public MerListItemView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflates and binds at most once, even if onFinishInflate runs again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.merchant_list_item, this);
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
    public void a(a_2 root) {
        this.iconImage = ((ImageView) root.findViewById(R.id.merIcon));
        this.distanceText = ((TextView) root.findViewById(R.id.juli));
        this.nameText = ((TextView) root.findViewById(R.id.merName));
        this.phoneText = ((TextView) root.findViewById(R.id.phone));
        this.addressText = ((TextView) root.findViewById(R.id.address));
        this.callButton = ((ImageView) root.findViewById(R.id.call));
        // findViewById returns null when the layout has no such id. In that case no click handler
        // is attached and dialPhone is never triggered from here.
        if (this.callButton != null) {
            this.callButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MerListItemView_.this.dialPhone();
                }
            });
        }
    }
}
