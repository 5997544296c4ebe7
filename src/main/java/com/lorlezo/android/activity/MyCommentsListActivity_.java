/*
 * Completes MyCommentsListActivity by creating its two adapters, setting the my_comments_list
 * layout and binding views once that layout is in place. onCreate makes activityHelper the current
 * notifier while initialize registers this activity as its listener, then restores the previous
 * notifier. Each setContentView overload then calls notifyViewChanged, which runs onViewChanged to
 * look up the views, attach the item click handler and call setup. Because of this order the
 * adapters exist before any view is bound.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelCommentListAdapter_;
import com.lorlezo.android.adapter.MyCommentsListAdapter_;
import com.lorlezo.android.beans.HotelCommentBean;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Subclass of MyCommentsListActivity that supplies the adapter, view binding and item click
 * handling. It is launched through intentBuilder(Fragment).
 */
public final class MyCommentsListActivity_
    extends MyCommentsListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With activityHelper installed first, registerOnViewChangedListener in initialize adds
        // this activity to it; the notifier that was current is kept for restoring.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, once the registration is done.
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged and so setup; the
        // adapters from initialize are ready by then.
        setContentView(R.layout.my_comments_list);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Both adapters are assigned before the layout is set, since onViewChanged is triggered by
        // setContentView and ends in setup.
        adapter = MyCommentsListAdapter_.getInstance_(this);
        myCommentsAdapter = HotelCommentListAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        activityHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activityHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityHelper.notifyViewChanged((HasViews) this);
    }

    public static MyCommentsListActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new MyCommentsListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices before API level 5 do not route the back key to onBackPressed themselves.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK))
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id; the fields are then used by setup.
        commentsList = ((ListView) hasViews.findViewById(R.id.commentsList));
        // myCommentsList gets no click listener here; only commentsList does.
        myCommentsList = ((ListView) hasViews.findViewById(R.id.myCommentsList));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        // The click listener is attached only when the layout has a commentsList view.
        if (commentsList!= null) {
            commentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item at the clicked position is cast to HotelCommentBean, so the adapter's
                    // getItem must return that type.
                    MyCommentsListActivity_.this.commentsList(((HotelCommentBean) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // setup runs last because it uses headView, commentsList and adapter.
        setup();
    }

}
