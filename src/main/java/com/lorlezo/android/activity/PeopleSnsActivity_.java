/*
 * Wraps PeopleSnsActivity so that its login state, intent extras and views are ready before the
 * screen is used. onCreate installs this instance's own notifier and then calls init_, which
 * registers for view callbacks, sets loginState and reads the extras. It then runs the parent
 * onCreate, restores the previous notifier and inflates the layout. Every setContentView override
 * fires the notifier, which calls onViewChanged to bind headView, hook up the newSns click and
 * call setupFragments. The static IntentBuilder_ writes the same three extra keys that loadExtras
 * reads.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeopleSnsActivity_
    extends PeopleSnsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before, so the listener
        // registered in init_ goes to this instance's notifier and the global one is put back once
        // the parent onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate, so onViewChanged, and with it
        // setupFragments, runs after loginState and the extras are already assigned.
        setContentView(R.layout.activity_people_sns_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginState = LoginStateNew_.getInstance_(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PeopleSnsActivity_ .IntentBuilder_ intent(Context context) {
        return new PeopleSnsActivity_ .IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if (SdkVersionHelper.getSdkInt()<5) {
            // A repeat count of 0 limits this to the first key-down event, so holding the key does
            // not call onBackPressed again.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        View view = hasViews.findViewById(R.id.newSns);
        if (view!= null) {
            view.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    startNewSns();
                }

            }
            );
        }
        // This runs last, after headView is bound, so setupFragments can use headView as well as
        // the isMy, isFriendSns and memId values loaded in init_.
        this.setupFragments();
    }

    /**
     * Each field is overwritten only when its key is present; a missing key keeps the field's
     * current value. The "isMyFriendSns" extra is stored in the isFriendSns field.
     */
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isMy")) {
                this.isMy = extras_.getBoolean("isMy");
            }
            if (extras_.containsKey("isMyFriendSns")) {
                this.isFriendSns = extras_.getBoolean("isMyFriendSns");
            }
            if (extras_.containsKey("memId")) {
                this.memId = extras_.getString("memId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent goes through the same loadExtras, so fields whose keys it does not
        // carry keep the values taken from the earlier intent.
        loadExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PeopleSnsActivity_ .IntentBuilder_>
    {

        /**
         * This is set only by the Fragment constructor and stays null when the builder is made
         * from a Context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PeopleSnsActivity_.class);
        }

        public IntentBuilder_(Fragment supportFragment) {
            // The intent is built against the fragment's host activity, so the fragment must
            // already be attached.
            super(supportFragment.getActivity(), PeopleSnsActivity_.class);
            fragmentSupport_ = supportFragment;
        }

        /**
         * These key strings have to match the ones in loadExtras, or the values are silently
         * dropped.
         */
        public PeopleSnsActivity_ .IntentBuilder_ isMy(boolean isMy) {
            return ((PeopleSnsActivity_ .IntentBuilder_) super.extra("isMy", isMy));
        }

        public PeopleSnsActivity_ .IntentBuilder_ isMyFriendSns(boolean isMyFriendSns) {
            return ((PeopleSnsActivity_ .IntentBuilder_) super.extra("isMyFriendSns", isMyFriendSns));
        }

        public PeopleSnsActivity_ .IntentBuilder_ memId(String memId) {
            return ((PeopleSnsActivity_ .IntentBuilder_) super.extra("memId", memId));
        }

    }

}
