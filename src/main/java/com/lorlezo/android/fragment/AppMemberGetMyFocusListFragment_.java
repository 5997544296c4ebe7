/*
 * Binds arguments, the adapter and views into AppMemberGetMyFocusListFragment. onCreate reads
 * SM_PM_ID and isFocused and creates the adapter before the base class registers for events.
 * onViewCreated then triggers onViewChanged, which looks the views up in the layout, sends item
 * taps to openPeople and calls initFragment. findViewById works only between onCreateView and
 * onDestroyView, while contentView_ holds the returned view.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AppMemberGetMyFocusListAdapter_;
import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppMemberGetMyFocusListFragment_
    extends AppMemberGetMyFocusListFragment
    implements
        HasViews,
        OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper_ is made the current notifier so the registration in injectArguments lands on
        // it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousViewHelper_ = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper_);
    }

    @Override
    public View findViewById(int id) {
        // Before the view exists or after onDestroyView this yields null, so views bound then
        // would be null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns its cached root, so repeated calls hand back the same view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        adapter = AppMemberGetMyFocusListAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        focusListView = ((LoadMoreListView) hasViews.findViewById(R.id.hotleCommentList));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));

        if (focusListView!= null) {
            focusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    openPeople(((SnsMemberFocusBean) adapterView.getAdapter().getItem(position)));
                }

            });
        }
        // Reached on every view creation; initFragment's dataLoaded flag limits setup to the
        // first.
        initFragment();
    }

    public static AppMemberGetMyFocusListFragment_$FragmentBuilder_ builder() {
        return new AppMemberGetMyFocusListFragment_$FragmentBuilder_();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing bundle or key leaves the defaults: smPmId 0 and focused false.
        if (args!= null) {
            if (args.containsKey("SM_PM_ID")) {
                smPmId = args.getInt("SM_PM_ID");
            }
            if (args.containsKey("isFocused")) {
                focused = args.getBoolean("isFocused");
            }
        }
    }

}
