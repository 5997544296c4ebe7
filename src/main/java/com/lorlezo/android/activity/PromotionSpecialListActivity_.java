/*
 * Subclass that supplies the fields PromotionSpecialListActivity leaves unset. onCreate installs
 * its own OnViewChangedNotifier, registers itself, creates the adapter and reads the intent
 * extras, then runs the base onCreate and puts back the previous notifier. Setting the
 * promotions_special layout fires notifyViewChanged, which calls onViewChanged. onViewChanged
 * finds the views, attaches the item click handler and finally calls setupViews. So the adapter
 * and extras are ready, and the views found, before setupViews runs.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.PromotionsListAdapter_;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionSpecialListActivity_
    extends PromotionSpecialListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; every setContentView overload below fires it, so view lookups run
     * again whenever the content is replaced.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener is static and binds to whichever notifier is current.
        // Swapping in this instance's notifier first sends the registration here, and the previous
        // one is put back afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Set after the notifier is restored; the overridden setContentView fires this instance's
        // injector directly, so onViewChanged and setupViews finish before onCreate returns.
        setContentView(R.layout.promotions_special);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before the layout so setupViews can attach it to the list.
        adapter = PromotionsListAdapter_.getInstance_(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static PromotionSpecialListActivity_$IntentBuilder_ buildIntent(Context context) {
        return new PromotionSpecialListActivity_$IntentBuilder_(context);
    }

    public static PromotionSpecialListActivity_$IntentBuilder_ buildIntent(Fragment fragment) {
        return new PromotionSpecialListActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back press is routed to onBackPressed. The
        // key event still goes to super in every case.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id; of these views, only listView is
        // checked before use.
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        listView = ((ListView) hasViews.findViewById(R.id.ActivitiesList));
        clearView = ((View) hasViews.findViewById(R.id.txtclear));
        {
            if (listView!= null) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is taken from the adapter at the clicked position and cast to
                        // PromotionBean, so the adapter's getItem must return that type.
                        onPromotionClick(((PromotionBean) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        // Runs last, so setupViews sees the header and list already assigned.
        setupViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, promotionType stays 0 (no title is set) and promotionList stays null.
        if (extras_!= null) {
            if (extras_.containsKey("promotionType")) {
                promotionType = ((int) extras_.getInt("promotionType"));
            }
            if (extras_.containsKey("promotionlistall")) {
                // The Serializable is cast to a raw ArrayList without checking element types.
                promotionList = ((ArrayList) extras_.getSerializable("promotionlistall"));
            }
        }
    }

    public void setIntent(Intent newIntent) {
        // A replacement intent overwrites only the keys it contains; the views are not rebuilt
        // here, so the list and title stay as they are until setupViews runs again.
        super.setIntent(newIntent);
        readExtras();
    }

}
