/*
 * Opens the screen for writing a new post. onCreate makes viewInjector the current notifier,
 * registers this activity on it, injects the location helper and the "type" extra, restores the
 * previous notifier and sets the layout. The setContentView overrides then call onViewChanged.
 * That method binds the header, title, content and photo views, wires the upload, pick-photo and
 * take-photo clicks, and ends with initViews, which reads location.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Start this subclass rather than CreateSnsActivity. It injects the feed type and the location,
 * binds views and handlers, and then runs initViews.
 */
public final class CreateSnsActivity_
        extends CreateSnsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity's registration in init_ and is told about each new content view.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is kept so it can be restored once init_ has registered this
        // activity on viewInjector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. Its override triggers onViewChanged, which calls initViews.
        setContentView(R.layout.activity_create_sns);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // location must be set before initViews, which calls hasCachedLocation and getAddrStr on
        // it. A null here would throw there.
        this.location = MyLocationNew_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the new views can be found. Without this call the view fields stay
        // null and initViews fails.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static CreateSnsActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new CreateSnsActivity_$IntentBuilder_(context);
    }

    public static CreateSnsActivity_$IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new CreateSnsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed, so the first press calls
        // it here before super handles the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
        this.titleEdit = ((EditText) hasViews.findViewById(R.id.titleEdit));
        this.contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        this.photoImage = ((ImageView) hasViews.findViewById(R.id.photoImage));
        {
            // Each of the three click handlers is attached only when its id exists in the layout.
            View view = hasViews.findViewById(R.id.uploadSns);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateSnsActivity_.this.uploadSns();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.pickPhoto);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateSnsActivity_.this.pickPhoto();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.takePhoto);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateSnsActivity_.this.takePhoto();
                    }
                });
            }
        }
        // initViews runs after the views are bound, since it writes to headView and titleEdit.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("type")) {
                // Without the key, type stays null, and CreateSnsSuccessEvent is later posted with
                // null.
                this.type = extras_.getString("type");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent lets a new intent's "type" replace the old one. If the key is
        // absent, the old value stays.
        injectExtras_();
    }
}
