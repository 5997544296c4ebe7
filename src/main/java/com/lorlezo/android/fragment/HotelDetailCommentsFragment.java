/*
 * Shows a hotel's paged guest comments and the share of good reviews. initData, run once, attaches
 * the adapter, requests the first page and fills the percentage bar. Each response reaches
 * onResult, which appends the page to the kept list, updates the count and decides whether a
 * further page may be loaded. The load-more listener bumps pageIndex and calls loadComments again,
 * so pages arrive one after another into the same list.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodHotelDetailActivity;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.HotelCommentListAdapter;
import com.lorlezo.android.beans.HotelCommentList;
import com.lorlezo.android.beans.HotelDetailBean;
import com.lorlezo.android.parsers.EvalationInformationParser;
import com.lorlezo.android.request.EvalationInformationRequest;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class HotelDetailCommentsFragment extends BaseFragment
{
  HotelCommentListAdapter commentAdapter;
  LoadMoreListView commentList;
  TextView percentageText;
  ProgressBar progressBar;
  private View rootView;
  String hotelId;
  /**
   * 1-based page number sent with each request; only the load-more listener advances it.
   */
  int pageIndex = 1;

  NoDataView noDataView;
  TextView commentCountText;
  /**
   * Set after the first initData so rebinding the view neither reloads nor re-appends comments.
   */
  private boolean loaded;
  /**
   * Accumulates every page received; nothing in this class clears it, so it grows page by page.
   */
  private ArrayList<HotelCommentList> comments = new ArrayList<>();

  final void loadComments()
  {
    // The hotel id is read from the host activity on every call, so the activity must be a
    // PodHotelDetailActivity.
    this.hotelId = ((PodHotelDetailActivity)getActivity()).getHotelID();
    showProgressDialog();
    WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
    // The request carries the current page and this fragment; onResult handles what comes back.
    webServiceUtil.setRequest(new EvalationInformationRequest((PodinnActivity)getActivity(), String.valueOf(this.pageIndex), this.hotelId, this));
    webServiceUtil.execute(new Void[] { null });
  }

  public static double roundToDecimals(double d, int c)
  {
    BigDecimal bg = new BigDecimal(Double.toString(d));
    BigDecimal one = new BigDecimal("1");

    // Dividing by one at scale c with HALF_UP rounds to c decimals, e.g. 66.666… with c=1 gives
    // 66.7.
    double ret = bg.divide(one, c, BigDecimal.ROUND_HALF_UP).doubleValue();
    return ret;
  }

  private void updatePercentage()
  {
    try
    {
      HotelDetailBean detailBean = ((PodHotelDetailActivity)this.getActivity()).getDetailBean();
      String goodCount = detailBean.getPH_GOOD_PL_COUNT();
      String fenCount = detailBean.getPH_FEN_COUNT();

      // Example: 2 good out of 3 gives 66.67, rounded to 66.7; the bar gets 66 and, with a max of
      // 100, the text shows 66%. A zero, missing or unparsable count ends in an exception, caught
      // below, leaving bar and text untouched.
      double percentage = Double.parseDouble(goodCount) / Double.parseDouble(fenCount) * 100;
      percentage = roundToDecimals(percentage, 1);
      this.progressBar.setProgress((int)percentage);
      int p = ((int)(percentage * 100 / this.progressBar.getMax()));
      this.percentageText.setText(String.valueOf(p) + "%");

    } catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  void initData()
  {
    Log.e("devtag", "HotelDetailCommentsFragment");
    if (!loaded)
    {
      this.commentList.setAdapter(this.commentAdapter);
      loadComments();
      updatePercentage();
      loaded = true;
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is inflated once and reused; detaching it from a previous parent first avoids the
    // exception Android raises when a view gets a second parent.
    if (this.rootView == null)
    {
      Log.e("devtag", "onCreateView");
      this.rootView = inflater.inflate(R.layout.fragment_hotel_comment_list, null);
    }
    ViewGroup parent = (ViewGroup)this.rootView.getParent();
    if (parent != null)
      parent.removeView(this.rootView);
    return this.rootView;
  }

  @Override
  public void onResult(Object result)
  {
    super.onResult(result);
    dismissProgressDialog();

    if ((result instanceof EvalationInformationParser))
    {
      EvalationInformationParser parser = (EvalationInformationParser)result;
      if ((parser.getHotelCommentlist() != null) && (parser.getHotelCommentlist().size() > 0))
        this.comments.addAll(parser.getHotelCommentlist());
      // Shows the count string from the response, which is also parsed below as the total, not the
      // size of the held list.
      this.commentCountText.setText(parser.getCount());
      if ((this.comments != null) && (this.comments.size() > 0))
      {
        this.noDataView.setVisibility(View.INVISIBLE);

        this.commentAdapter.setCommentList(this.comments);
        int totalCount = Integer.parseInt(parser.getCount());

        // The listener is set again on every page, before the end check below may remove it.
        this.commentList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener()
        {
          @Override
          public void onLoadMore()
          {
            HotelDetailCommentsFragment fragment = HotelDetailCommentsFragment.this;

            fragment.pageIndex = (1 + fragment.pageIndex);

            HotelDetailCommentsFragment.this.loadComments();
          }
        });
        // Ends the list's loading state before the end test decides whether more pages may follow.
        this.commentList.onLoadMoreComplete();
        // fifteen comments per page, the pageSize the request asks for
        if (pageIndex * 15 >= totalCount)
          if (pageIndex == 1)
            this.commentList.setOnLoadMoreListener(null);
          else
          {
            // Example: with 40 comments, page 3 gives 45 ≥ 40, so the end notice shows and loading
            // stops; with 10 comments, page 1 already covers them, so loading stops without a
            // notice.
            Toast.makeText(getActivity(), R.string.cue_end, Toast.LENGTH_SHORT).show();
            this.commentList.setOnLoadMoreListener(null);
          }
      }
      else
      {
        // Reached only while no page has delivered any comment.
        this.noDataView.setVisibility(View.VISIBLE);
        this.noDataView.setNoDataText("对不起，该酒店还没有评价哦～!");
        this.noDataView.setNoDataImage(R.drawable.icon_embarrassed);
      }

    }

  }
}
