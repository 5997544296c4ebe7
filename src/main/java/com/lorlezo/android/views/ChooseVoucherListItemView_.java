/*
 * Builds a voucher list row. The constructor registers the row with its own notifier and reads two
 * text sizes. onFinishInflate inflates voucher_list_item into the row once and fires the notifier,
 * and onViewChanged then fills the superclass's view fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseVoucherListItemView_
    extends ChooseVoucherListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so that later onFinishInflate calls do not add a second copy of
     * the layout.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public ChooseVoucherListItemView_(Context context) {
        super(context);
        init();
    }

    /**
     * Runs onFinishInflate at once, because a row built in code gets no inflation callback and its
     * view fields would otherwise stay null.
     */
    public static ChooseVoucherListItemView create(Context context) {
        ChooseVoucherListItemView_ instance = (new ChooseVoucherListItemView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.voucher_list_item, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // replaceNotifier makes binder the shared current notifier and returns the old one, so the
        // registration below goes to binder alone. The old notifier is put back once the text
        // sizes are read.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getContext().getResources();
        // getDimension returns the dimension resources in pixels for the current display, and they
        // are read before any layout is inflated.
        smallTextSize = ((float) resources.getDimension(R.dimen.app_text_18_size));
        largeTextSize = ((float) resources.getDimension(R.dimen.app_text_30_size));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews view) {
        amountText = ((TextView) view.findViewById(R.id.couponMoneyText));
        nameText = ((TextView) view.findViewById(R.id.couponTitle));
        validityText = ((TextView) view.findViewById(R.id.couponTime));
        checkedImage = ((ImageView) view.findViewById(R.id.checkedImage));
        couponView = view.findViewById(R.id.privilegeText);
    }

}
