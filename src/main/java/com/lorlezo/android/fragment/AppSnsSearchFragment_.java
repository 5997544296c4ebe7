/*
 * Binds the search fragment's arguments, helpers and views to the fields of AppSnsSearchFragment
 * and wires up its click handlers. In onCreate, init_ registers this fragment with its own
 * OnViewChangedNotifier, copies the Bundle arguments into fields and fetches the login, adapter
 * and location helpers, all before the superclass onCreate runs. Once the view exists,
 * onViewCreated fires the notifier, which calls onViewChanged to look up each view in rootView3,
 * attach listeners and finally call initFragment.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.AppSnsSearchAdapter_;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSnsSearchFragment_
    extends AppSnsSearchFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned by the superclass onCreateView. It is null before that and after
     * onDestroyView, which makes findViewById return null.
     */
    private View rootView3;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ lands on
        // onViewChangedNotifier_, then restores the previous notifier so other objects are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView3 == null) {
            return null;
        }
        return rootView3.findViewById(id);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here, so if the superclass returns null, every view lookup in
        // onViewChanged gets null.
        rootView3 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView3;
    }

    @Override
    public void onDestroyView() {
        rootView3 = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        loginState = LoginStateNew_.getInstance_(getActivity());
        adapter = AppSnsSearchAdapter_.getInstance_(getActivity());
        locator = MyLocationNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has stored rootView3, so the lookups in onViewChanged can
        // find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AppSnsSearchFragment_$FragmentBuilder_ builder() {
        return new AppSnsSearchFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        subtitleView = ((TextView) hasViews.findViewById(R.id.percentageText));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        contentListView = ((LoadMoreListView) hasViews.findViewById(R.id.hotleCommentList));
        publishRadio = ((RadioButton) hasViews.findViewById(R.id.friendCheckBox));
        nearbyRadio = ((RadioButton) hasViews.findViewById(R.id.aroundCheckBox));
        noDataView = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        titleView = ((TextView) hasViews.findViewById(R.id.allCommentsText));
        hotRadio = ((RadioButton) hasViews.findViewById(R.id.newCheckBox));
        {
            // The publish button is bound only if the layout contains it; without it no click
            // handler is attached.
            View view = hasViews.findViewById(R.id.newSns);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        publish();
                    }

                }
                );
            }
        }
        if (contentListView != null) {
            contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Assumes the item the list's adapter returns at position is a SnsContentBean;
                    // anything else fails the cast.
                    openDetail(((SnsContentBean) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // Called after every field and listener is set, so initFragment can use them.
        initFragment();
    }

    private void readArguments() {
        Bundle bundle = this.getArguments();
        // A missing Bundle or a missing key leaves the field at its existing value. For example, a
        // builder that only called setMemId("42") sets userId to "42" and leaves isUserProfile,
        // isMine and fixedTab untouched.
        if (bundle!= null) {
            if (bundle.containsKey("isMyFriendSns")) {
                isUserProfile = bundle.getBoolean("isMyFriendSns");
            }
            if (bundle.containsKey("isMySns")) {
                isMine = bundle.getBoolean("isMySns");
            }
            if (bundle.containsKey("memId")) {
                userId = bundle.getString("memId");
            }
            if (bundle.containsKey("isFromPeopleSns")) {
                fixedTab = bundle.getBoolean("isFromPeopleSns");
            }
        }
    }

}
