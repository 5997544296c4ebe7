/*
 * Binds ActivityFragment's views and helpers. In onCreate it swaps in its own
 * OnViewChangedNotifier while init_ registers this listener and creates the adapter and login
 * state, then puts the previous notifier back. After the view exists, onViewCreated fires that
 * notifier, and onViewChanged looks up views by id, attaches the item click listener and calls
 * initView. Because this happens before onActivityCreated, the parent's views are set by the time
 * it uses them.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.PromotionsListAdapter_;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;
import com.viewpagerindicator.LinePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityFragment_
        extends ActivityFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Kept apart from the parent's private cached rootView, so that findViewById can return null
     * once the view is destroyed.
     */
    private View rootView2;

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; otherwise it searches the
        // current hierarchy.
        return (rootView2 == null)
                ? null
                : rootView2.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);

        return rootView2;
    }

    @Override
    public void onDestroyView() {
        // Clears only this subclass's reference; the parent keeps its cached view for reuse.
        rootView2 = null;
        super.onDestroyView();
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        promotionsAdapter = PromotionsListAdapter_.getInstance_(getActivity());
        loginState = LoginStateNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the hierarchy is complete; this fires onViewChanged for each
        // listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActivityFragment_$FragmentBuilder_ builder() {
        return new ActivityFragment_$FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, so that registerOnViewChangedListener attaches this to
        // onViewChangedNotifier_. Restoring the previous notifier afterwards keeps later
        // registrations off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        txtclear = finder.findViewById(R.id.txtclear);
        headView = (HeadView) finder.findViewById(R.id.headView);
        swipeRefreshWidget = (SwipeRefreshLayout) finder.findViewById(R.id.swipeRefreshWidget);
        ActivitiesList = (ListView) finder.findViewById(R.id.ActivitiesList);
        indicator = (LinePageIndicator) finder.findViewById(R.id.indicator);
        bannerPager = (ViewPager) finder.findViewById(R.id.bannerViewPager);
        // Attaches the click listener only when the layout has the list.
        if (ActivitiesList != null) {
            ActivitiesList.setOnItemClickListener(new ActivityFragment_$1(this));
        }
        initView();
    }

}
