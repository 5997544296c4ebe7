/*
 * Subclass of PodHotelHotFragment that fills its fields from fragment arguments and wires its list
 * view through the AndroidAnnotations view-change notifier. During onCreate the fragment's own
 * notifier is installed so that initFields can register this instance, read "memId" and
 * "hasLoadedOnce" from the arguments and obtain the adapter and location helpers. onCreateView
 * keeps the root view that findViewById searches. onViewCreated then triggers onViewChanged, which
 * binds the list and empty-state views, hooks item clicks and calls initHeader.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.melsator.android.R;

import com.hb.views.XListView;
import com.lorlezo.android.adapter.AppSnsSearchAdapter_;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelHotFragment_
    extends PodHotelHotFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Builder that collects values in an argument bundle and hands that bundle to a new instance
     * in build, so refreshFirstPage can read them when the fragment is created.
     */
    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, PodHotelHotFragment> {


        @Override
        public PodHotelHotFragment build() {
            PodHotelHotFragment_ fragment_ = new PodHotelHotFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ setHasLoadedOnce(boolean hasLoadedOnce) {
            args.putBoolean("hasLoadedOnce", hasLoadedOnce);
            return this;
        }

    }

    private View rootView12;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initFields and super.onCreate run, so the
        // registration in initFields lands on this instance's viewHelper; afterwards the previous
        // notifier is restored.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        this.initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the list view for null.
        return (rootView12 == null)?null:rootView12.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView12 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView12;
    }

    @Override
    public void onDestroyView() {
        this.rootView12 = null;
        super.onDestroyView();
    }

    private void initFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshFirstPage();
        this.adapter = AppSnsSearchAdapter_.getInstance_(getActivity());
        this.location = MyLocationNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static PodHotelHotFragment_.FragmentBuilder_ builder() {
        return new PodHotelHotFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews param) {
        XListView AllListView_ = (XListView)param.findViewById(cn.melsator.android.R.id.xListView);
        NoDataView NoDataView__ = (NoDataView) param.findViewById(R.id.noDataCue);
        if (AllListView_ != null) {
            AllListView_.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row's item is cast to SnsContentBean, so the list adapter must
                    // supply those beans.
                    openSnsDetail(((SnsContentBean)parent.getAdapter().getItem(position)));
                }
            });
        }
        this.listView = AllListView_;
        this.noDataView = NoDataView__;
        initHeader();
    }

    /**
     * Keys missing from the arguments leave memId and listLoaded at their current values, and a
     * null bundle changes nothing.
     */
    private void refreshFirstPage() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("memId")) {
                this.memId = args_.getString("memId");
            }
            if (args_.containsKey("hasLoadedOnce")) {
                this.listLoaded = args_.getBoolean("hasLoadedOnce");
            }
        }
    }

}
