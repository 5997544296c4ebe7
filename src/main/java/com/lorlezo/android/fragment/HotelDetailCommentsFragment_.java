/*
 * Subclass of HotelDetailCommentsFragment that supplies its comment adapter and binds its widgets.
 * onCreate fills the adapter under this fragment's notifier before the base onCreate. Once the
 * view is created, onViewChanged looks up the list, bar, texts and empty-state view, then calls
 * initData, which needs all of them.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlezo.android.adapter.HotelCommentListAdapter_;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailCommentsFragment_ extends HotelDetailCommentsFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap makes the registration in initServices land on this fragment's notifier; the old
    // one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int viewId)
  {
    // Returns null outside the span between onCreateView and onDestroyView.
    return this.contentView == null ? null : this.contentView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView == null)
      this.contentView = inflater.inflate(cn.melsator.android.R.layout.fragment_hotel_comment_list, container, false);
    return this.contentView;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView = null;
    super.onDestroyView();
  }

  private void initServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before the base onCreate runs, so it is in place when initData later attaches it to the
    // list.
    this.commentAdapter = HotelCommentListAdapter_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged now that the view exists.
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.commentList = ((LoadMoreListView)hasViews.findViewById(cn.melsator.android.R.id.hotleCommentList));
    this.progressBar = ((ProgressBar)hasViews.findViewById(cn.melsator.android.R.id.progressBar));
    this.percentageText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.percentageText));
    this.commentCountText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.allCommentsText));
    this.noDataView = ((NoDataView)hasViews.findViewById(cn.melsator.android.R.id.noDataCue));
    // Called after every field above is assigned; since the base class keeps its root view and
    // guards initData with a flag, a recreated view is rebound but data is not reloaded.
    initData();
  }
}
