/*
 * Subclasses the home activity to wire it up: it injects the beans and intent extras, looks up
 * every view, attaches the click listeners and then calls init(). In onCreate it briefly installs
 * its own OnViewChangedNotifier so that init_ registers this activity as the listener. After the
 * previous notifier is restored it sets the layout, and each setContentView override fires
 * onViewChanged. setIntent re-reads the extras, and IntentBuilder_ builds intents that target this
 * class, from a context or a fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.ChooseCardListAdapter_;
import com.lorlezo.android.adapter.HomeMenuAdapter_;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.tools.LoginStateNew_;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires views, click listeners, beans and intent extras into
 * MelsatorHomePageActivity. Launch this class, not its parent.
 */
public final class MelsatorHomePageActivity_
    extends MelsatorHomePageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it only receives listener registrations while it is installed as the
     * current notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces; that one is put back after
        // super.onCreate, so later registrations elsewhere do not land in this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after the beans and extras are injected, so they are already set when the parent's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so onViewChanged, and with it init(), runs at the end
        // of onCreate.
        setContentView(R.layout.melsator_home_page);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loginState = LoginStateNew_.getInstance_(this);
        homeMenuAdapter = HomeMenuAdapter_.create(this);
        cardListAdapter = ChooseCardListAdapter_.getInstance(this);
        // Leaves cardsBeans null when the launching intent has no "cardsBeans" extra.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so every call looks up the views again and runs
        // init() again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * A first back press (repeat count 0) goes to onBackPressed only while the SDK level is below 5.
     * super.onKeyDown runs in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        weatherDescription = ((TextView) hasViews.findViewById(R.id.weatherDes));
        weatherNumber = ((TextView) hasViews.findViewById(R.id.weatherNum));
        destinationEdit = ((TextView) hasViews.findViewById(R.id.destinEdit));
        myOrdersIcon = ((ImageView) hasViews.findViewById(R.id.myOrdersButton));
        roomGrid = ((GridView) hasViews.findViewById(R.id.gridRoom));
        weatherImage = ((ImageView) hasViews.findViewById(R.id.weatherImage));
        flipper = ((ViewFlipper) hasViews.findViewById(R.id.flipper));
        checkInTime = ((TextView) hasViews.findViewById(R.id.inTime));
        bookButton = ((TextView) hasViews.findViewById(R.id.bookButton));
        checkOutTime = ((TextView) hasViews.findViewById(R.id.outTime));
        menuGrid = ((GridView) hasViews.findViewById(R.id.gridviewMenu));
        bookMelsatorIcon = ((ImageView) hasViews.findViewById(R.id.bookMelsatorButton));
        // Same id as the click target bound below: the layout field and the control button are one
        // view.
        zontrolLayout = ((RelativeLayout) hasViews.findViewById(R.id.zontrolButton));
        myMelsatorIcon = ((ImageView) hasViews.findViewById(R.id.myMelsatorButton));
        {
            // Each listener is attached only when its view exists in the current layout; a missing
            // id is skipped silently.
            View view = hasViews.findViewById(R.id.myMelsatorButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myMelsatorButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.bottomLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBrandIntroduce();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.zontrolButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zontrolButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.myOrdersButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myOrdersButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.bookMelsatorButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bookMelsatorButton();
                    }
                });
            }
        }
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.cardList));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Takes the adapter's item at the clicked position and casts it to
                        // CardsBean before handing it to selectCard.
                        selectCard(((CardsBean) parent.getAdapter().getItem(position)));
                    }
                });
            }
        }
        // Called last, so every view field above is assigned before init() uses menuGrid and the
        // layout views.
        init();
    }

    /**
     * Assigns cardsBeans only when the key is present; with no extras or no key, the earlier value
     * is kept.
     */
    private void injectExtras_() {
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey("cardsBeans")) {
                cardsBeans = ((ArrayList<CardsBean> ) bundle_.getSerializable("cardsBeans"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that cardsBeans follows the new intent; a new intent without the
        // key keeps the old list.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MelsatorHomePageActivity_.IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, MelsatorHomePageActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment, so that
         * startForResult can go through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MelsatorHomePageActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When the builder was made from a fragment, the request goes through that fragment,
            // so the result comes back to it rather than to its activity.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
