/*
 * Adds view wiring to MoreFragment. During onCreate it registers itself as a view-changed listener
 * on its own notifier and fetches the list adapter. Once the view exists, onViewCreated fires that
 * notifier, and onViewChanged looks up the list and head views, attaches the item-click handler
 * and calls setupView. The root view from the superclass is cached so findViewById can search it,
 * and it is dropped in onDestroyView.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MoreListAdapter_;
import com.lorlezo.android.beans.MoreListItemBean;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreFragment_
    extends MoreFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass's onCreateView, and the only tree that findViewById
     * searches.
     */
    private View rootView10;
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // install this fragment's notifier while initializing, then restore the previous one
        OnViewChangedNotifier previousK = OnViewChangedNotifier.replaceNotifier(delegate);
        // Runs while delegate is the current notifier, so the listener registration inside
        // initAdapter goes to this fragment's own delegate.
        initAdapter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousK);
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, so callers must expect null,
        // as the listView check in onViewChanged does.
        if(rootView10 == null)
            return null;
        else
            return rootView10.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView10 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView10;
    }

    @Override
    public void onDestroyView()
    {
        rootView10 = null;
        super.onDestroyView();
    }

    private void initAdapter(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is in place during onCreate, before onViewChanged binds any views.
        adapter = MoreListAdapter_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which initAdapter registered with delegate.
        delegate.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews _deviceFragment)
    {
        listView = (ListView)_deviceFragment.findViewById(R.id.moreList);
        headView = (HeadView)_deviceFragment.findViewById(R.id.headView);
        if(listView != null)
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The clicked item is cast to MoreListItemBean, so the adapter's getItem has
                    // to return that type.
                    handleItemClick((MoreListItemBean)parent.getAdapter().getItem(position));
                }

            });
        // setupView runs even when either view was not found, so it receives whatever the lookups
        // returned, null included.
        setupView();
    }

}
