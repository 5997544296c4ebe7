/*
 * Shows one post with its replies. onCreate makes viewInjector the current notifier, then injects
 * the reply adapter, the login state and the "snsContent" extra, restores the old notifier and
 * sets the layout. Each setContentView overload then tells viewInjector, which calls
 * onViewChanged. That method binds the views, wires the click and text handlers to the parent's
 * methods, and calls initViews last. The non-view fields are filled in init_ and the view fields
 * once a layout exists, so initViews runs only after both are set.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AppSnsReplaySearchAdapter_;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Start this subclass rather than AppSnsDetailActivity. It injects the post, the adapter and the
 * login state, binds views and handlers, and then runs initViews.
 */
public final class AppSnsDetailActivity_
        extends AppSnsDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers. It is told about each new content view through the
     * setContentView overrides below.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewInjector the current notifier and returns the one it replaced,
        // so the registerOnViewChangedListener call in init_ lands on viewInjector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // The post is read before the layout is set, because initViews requests its replies.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set, so later registrations made
        // elsewhere do not reach this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which triggers onViewChanged and
        // from there initViews.
        setContentView(R.layout.activity_app_sns_detail);
    }

    /**
     * The adapter and login state come from getInstance_ with this activity as context. They exist
     * before onViewChanged hands them to initViews.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.replyAdapter = AppSnsReplaySearchAdapter_.getInstance_(this);
        this.loginState = LoginStateNew_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier is told only after super has attached the layout, so findViewById in
        // onViewChanged finds the new views. Without this call every view field stays null.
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

    /**
     * Typical launch: intentBuilder(this).snsContent(post).start(), which puts the post under the
     * key injectExtras_ reads.
     */
    public static AppSnsDetailActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AppSnsDetailActivity_$IntentBuilder_(context);
    }

    public static AppSnsDetailActivity_$IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new AppSnsDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 the platform does not route the back key to onBackPressed, so the
        // first press (repeat count 0) calls it here. The event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout leaves its field null. A view of another type makes
        // the cast throw ClassCastException.
        this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
        this.replyEditText = ((EditText) hasViews.findViewById(R.id.replyEditText));
        this.replyList = ((LoadMoreListView) hasViews.findViewById(R.id.replyList));
        this.sendButton = ((TextView) hasViews.findViewById(R.id.sendButton));
        {
            // The goodText, sendButton and userImage handlers are attached only when their view
            // exists in the layout.
            View view = hasViews.findViewById(R.id.goodText);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSnsDetailActivity_.this.goodText();
                    }
                });
            }
        }
        {
            // sendButton is both a bound field and a click target. A click calls the parent's
            // sendButton method.
            View view = hasViews.findViewById(R.id.sendButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSnsDetailActivity_.this.sendButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.userImage);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSnsDetailActivity_.this.userImage();
                    }
                });
            }
        }
        {
            // Of the three TextWatcher callbacks, only afterTextChanged forwards, handing
            // onReplyTextChanged the whole current text once per edit.
            TextView view = ((TextView) hasViews.findViewById(R.id.replyEditText));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        AppSnsDetailActivity_.this.onReplyTextChanged(s);
                    }
                });
            }
        }
        // initViews runs after every field and handler above is set.
        initViews();
    }

    /**
     * A key missing from the extras leaves the post unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("snsContent")) {
                this.content = ((SnsContentBean) extras_.getSerializable("snsContent"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again means a new intent carrying "snsContent" replaces content,
        // while one without it keeps the old post.
        injectExtras_();
    }
}
