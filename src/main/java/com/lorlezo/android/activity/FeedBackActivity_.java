/*
 * Extends FeedBackActivity to supply its dependencies and views and to wire its button. Before the
 * parent onCreate, init_ registers this activity as a view listener on a temporarily swapped-in
 * notifier and obtains loginState. After the previous notifier is restored, the feed_back_layout
 * is set. Each setContentView override then notifies onViewChanged. That method binds the four
 * views and hooks the sure button to sureButton. It calls fillUserInfo last, once everything it
 * reads is in place.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_
    extends FeedBackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so that registration in init_ lands on this activity's notifier.
        // It is restored after super.onCreate so other registrations are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the swap ends; the setContentView override below fires
        // notifyViewChanged, which runs onViewChanged.
        setContentView(R.layout.feed_back_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // loginState is set before super.onCreate and before the layout, so it is ready by the
        // time fillUserInfo reads it.
        loginState = LoginStateNew_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FeedBackActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FeedBackActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back event (repeat count 0) is mapped to onBackPressed;
        // super.onKeyDown still receives the event.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameEditText = ((EditText) hasViews.findViewById(R.id.nameEditText));
        contentEditText = ((EditText) hasViews.findViewById(R.id.feedBackContentEditText));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        contactEditText = ((EditText) hasViews.findViewById(R.id.contactEditText));
        // The listener is attached only when the layout contains a sureButton view, so a missing
        // view causes no crash here.
        View view_sureButton = hasViews.findViewById(R.id.sureButton);
        if (view_sureButton!= null) {
            view_sureButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FeedBackActivity_.this.sureButton();
                }

            }
            );
        }
        // fillUserInfo runs last because it reads headView, the two form fields and loginState,
        // all assigned above or in init_.
        fillUserInfo();
    }

}
