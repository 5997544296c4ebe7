/*
 * Connects the PodHotelArroundFragment base to its arguments, shared helpers and views. In
 * onCreate, init_ registers this object for view notifications, copies the "memId" and
 * "hasLoadedOnce" arguments into keyword and refreshing, and fetches the location and adapter
 * instances. onCreateView keeps the base's view as rootView so that findViewById searches it.
 * onViewCreated then fires the notifier, and onViewChanged binds the empty-state and list views,
 * sends item clicks to openSnsDetail and calls initHeaderView.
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

public final class PodHotelArroundFragment_
    extends PodHotelArroundFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this fragment's notifier is
        // installed while init_ registers. The previous notifier is put back once onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before the base onCreate, so arguments and helper instances are already set
        // when that runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made at those times
        // find nothing.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
        location = MyLocationNew_.getInstance_(getActivity());
        adapter = AppSnsSearchAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PodHotelArroundFragment_$FragmentBuilder_ builder() {
        return new PodHotelArroundFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup gives null when the current view lacks the id; only listView is checked before
        // use.
        noDataView = ((NoDataView) finder.findViewById(R.id.noDataCue));
        listView = ((XListView) finder.findViewById(R.id.xListView));

        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PodHotelArroundFragment_.this.openSnsDetail(((SnsContentBean) parent.getAdapter().getItem(position)));
                }

            });
        }
        // Called on every notification, even when listView was not found.
        initHeaderView();
    }

    private void injectArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("memId")) {
                this.keyword = args.getString("memId");
            }
            if (args.containsKey("hasLoadedOnce")) {
                this.refreshing = args.getBoolean("hasLoadedOnce");
            }
        }
    }

}
