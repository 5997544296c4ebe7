/*
 * Prepares SnsListActivity around its lifecycle. onCreate first runs init_, which registers this
 * instance as the view listener, gets the adapter and reads the "mapInfo" extra, then calls the
 * parent onCreate and sets the layout. Each setContentView overload notifies this instance's
 * notifier, so onViewChanged binds the header and radio views and then calls showSnsFragment. The
 * fragment is therefore added only once the layout exists. setIntent reads the extra again so
 * mapInfo follows the newest intent.
 */
package com.lorlezo.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AroundListAdapter_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class SnsListActivity_
    extends SnsListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration inside init_ attach to it;
        // the previous notifier is put back after the parent onCreate so the shared state is left
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored, yet onViewChanged still runs, because the overridden
        // setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_sns_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        aroundListAdapter = AroundListAdapter_.getInstance_(this);
        loadMapInfo();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is a first Back press (repeat count 0) sent to onBackPressed; the
        // event still goes on to the parent handler.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        friendCheckBox = ((RadioButton) hasViews.findViewById(R.id.friendCheckBox));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        aroundCheckBox = ((RadioButton) hasViews.findViewById(R.id.aroundCheckBox));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        newCheckBox = ((RadioButton) hasViews.findViewById(R.id.newCheckBox));
        showSnsFragment();
    }

    private void loadMapInfo() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no "mapInfo" key, mapInfo keeps its previous value instead of
        // becoming null.
        if (extras_!= null) {
            if (extras_.containsKey("mapInfo")) {
                mapInfo = extras_.getString("mapInfo");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadMapInfo();
    }

}
