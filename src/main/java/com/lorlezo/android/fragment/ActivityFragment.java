/*
 * Shows a banner pager above a list of promotions, filled by a chain of web requests that all
 * report back to onResult. Banners come first; their result sets stage to "6" and requests the
 * main promotions, which appends one type-1 summary entry and then requests stage "7", the special
 * list that fills that entry. The stage field is the only thing telling promotion responses apart,
 * so each request must set it before it goes out. Read state lives in the "promotions"
 * SharedPreferences, keyed by each item's CL_ID, and drives the badges.
 */
package com.lorlezo.android.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelHttpShowActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.activity.PromotionSpecialListActivity_;
import com.lorlezo.android.adapter.BannerGalleryAdapter;
import com.lorlezo.android.adapter.PromotionsListAdapter;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.config.LastRefreshActivityFragmentTime;
import com.lorlezo.android.parsers.BannerParser;
import com.lorlezo.android.parsers.PromotionsParser;
import com.lorlezo.android.request.BannerRequest;
import com.lorlezo.android.request.PromotionsRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;

public class ActivityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields stay null here; ActivityFragment_.onViewChanged assigns them from the
     * layout, and its init_ supplies loginState and promotionsAdapter during onCreate.
     */
    ViewPager bannerPager;
    ListView ActivitiesList;
    SwipeRefreshLayout swipeRefreshWidget;
    HeadView headView;
    LinePageIndicator indicator;
    View txtclear;
    LoginStateNew loginState;
    // 广告条
    BannerGalleryAdapter bannerAdapter;
    // 促销列表
    PromotionsListAdapter promotionsAdapter;

    /**
     * Tells onResult which promotions list the next PromotionsParser belongs to: "6" main list,
     * "7" special list, "8" second list. It is set just before requestPromotions, which passes it
     * with the request.
     */
    private String stage;
    // 促销商品列表
    private ArrayList<PromotionBean> promotionList = new ArrayList<PromotionBean>();
    /**
     * Filled by the stage "7" response and handed whole to PromotionSpecialListActivity_ when the
     * type-1 entry is clicked.
     */
    private ArrayList<PromotionBean> specialList = new ArrayList<PromotionBean>();
    /**
     * Filled by the stage "8" response and handed to PromotionSpecialListActivity_ when a type-2
     * entry is clicked.
     */
    private ArrayList<PromotionBean> secondList = new ArrayList<>();


    /**
     * Set on the first onActivityCreated, so adapters are created and bound only once for this
     * instance, even though the same rootView is reused across view recreations.
     */
    private boolean bannersLoaded;
    /**
     * An item counts as read only when its CL_ID maps to true; a missing key reads as false, so it
     * gets a badge.
     */
    private SharedPreferences prefs;
    /**
     * True when at least one special-list item has no read flag; the type-1 entry's badge follows
     * it.
     */
    private boolean hasUnreadSpecial;
    private boolean hasUnreadSecond;

    /**
     * Cached so that later onCreateView calls return the same hierarchy, keeping list, pager and
     * adapter state.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            Log.e("paul", "IFragment onCreateView");
            rootView = inflater.inflate(R.layout.fragment_activity, null);

        }
        // A cached view can still be attached to the container from an earlier show. Adding a view
        // that already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup container1 = (ViewGroup) rootView.getParent();
        if (container1 != null) {
            container1.removeView(rootView);
        }


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On the first call this sets up the adapters and loads everything, then returns. Because
        // of the return, the age check below cannot send a second request at the same time.
        if (!bannersLoaded) {
            // 设置广告Pager.
            bannerAdapter = new BannerGalleryAdapter(getFragmentManager());
            bannerPager.setAdapter(bannerAdapter);
            // 设置促销列表
            bannersLoaded = true;
            // Read before any request goes out, because every promotions branch in onResult reads
            // flags from it.
            prefs = getActivity().getSharedPreferences("promotions", Context.MODE_PRIVATE);

            // promotionsAdapter is non-null here because ActivityFragment_.init_ set it during
            // onCreate.
            ActivitiesList.setAdapter(promotionsAdapter);


            // 加载广告Pager
            requestBanners(true);
            return;

        }

        // Refreshes when the last result is more than 30 minutes old (1000 * 60 * 30 = 1,800,000
        // ms). This does not run right after the first-load request above.
        if (System.currentTimeMillis() - LastRefreshActivityFragmentTime.time > 1000 * 60*30) {
            Log.e("paul", "Time Larger than 60 seconds requestBanner");
            requestBanners(true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole banner and promotions chain with no dialog; onResult
        // stops the spinner.
        requestBanners(false);
    }


    /**
     * Runs from ActivityFragment_.onViewChanged, after the views are bound, so headView and
     * swipeRefreshWidget are non-null here.
     */
    void initView() {
        headView.setTitle("热门活动");
        headView.showTelOnly();
        swipeRefreshWidget.setOnRefreshListener(this);
        swipeRefreshWidget.setColorScheme(R.color.color1, R.color.color2,
                R.color.color3, R.color.color4);
    }


    /**
     * 请求促销列表
     */
    private void requestPromotions() {
        // The stage value current at this moment goes into the request, and this fragment is its
        // callback, so the reply reaches onResult.
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        PromotionsRequest request = new PromotionsRequest((PodinnActivity) getActivity(), stage, this);
        webServiceUtil.setRequest(request);
        webServiceUtil.execute((Void) null);
    }

    /**
     * 请求广告条信息
     */
    private void requestBanners(boolean needProgressDialog) {
        // The dialog opened here stays up through the banner and stage "6" steps. It closes in the
        // stage "7" or "8" branch, or on a null result.
        if (needProgressDialog) {
            showProgressDialog();
        }
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        BannerRequest request = new BannerRequest(
                (PodinnActivity) getActivity(), ActivityFragment.this);
        request.setFrom("21508");
        webServiceUtil.setRequest(request);
        webServiceUtil.execute((Void) null);
    }

    @Override
    public void onResult(Object result) {
        // After a null result both instanceof tests fail, so the chain stops here. The spinner and
        // the refresh time below are still updated.
        if (result == null) {
            dismissProgressDialog();
        }

        swipeRefreshWidget.setRefreshing(false);
        // Stored on every result, null included. onActivityCreated compares against this value
        // when it decides whether to reload.
        LastRefreshActivityFragmentTime.time = System.currentTimeMillis();

        if (result instanceof BannerParser) {
            BannerParser bannerParser = (BannerParser) result;
            bannerAdapter.setBanners(bannerParser.getBanners());
            // The indicator is bound only after the adapter holds the banners, so it counts the
            // new pages.
            indicator.setViewPager(bannerPager);
            // Setting stage before requesting routes the next PromotionsParser to the main-list
            // branch.
            stage = "6";
            requestPromotions();
        } else if (result instanceof PromotionsParser) {
            if (stage.equals("6")) {
                // Clearing first makes a refresh replace the list, not append to it. If the
                // response is empty the list stays empty, and the special list is still requested.
                promotionList.clear();
                ArrayList<PromotionBean> beans = new ArrayList<PromotionBean>();

                PromotionsParser promotionsParser = (PromotionsParser) result;
                if (promotionsParser.getPromotionlist().size() != 0) {

                    ViewUtils.setGone(ActivitiesList, false);
                    ViewUtils.setGone(txtclear, true);
                    beans = promotionsParser.getPromotionlist();
                    for (PromotionBean bean : beans
                            ) {
                        // Any item whose CL_ID has no true flag gets a badge.
                        if (!prefs.getBoolean(bean.getCL_ID(), false)) {
                            bean.setNeedShowBadge(true);
                        }
                    }
                    // Appends one synthetic type-1 entry that stands for the whole special list;
                    // stage "7" later fills its description and badge. For example, 3 server items
                    // give a promotionList of 4 entries, the last of type 1. The entry goes into
                    // the parser's own list before it is copied.
                    PromotionBean bean = new PromotionBean();
                    bean.setPromotionType(1);
                    beans.add(bean);
                    promotionList.addAll(beans);

                }


                // Requested even when stage "6" returned nothing, so the special list always
                // loads.
                stage = "7";
                requestPromotions();
            } else if (stage.equals("7")) {
                // Stage "7" ends the normal chain, so the dialog from requestBanners closes here.
                dismissProgressDialog();
                ArrayList<PromotionBean> beans = new ArrayList<PromotionBean>();
                PromotionsParser promotionsParser = (PromotionsParser) result;
                beans = promotionsParser.getPromotionlist();
                specialList.clear();
                specialList.addAll(beans);
                // Reset before recounting, so a refresh where every item is now read clears the
                // flag.
                hasUnreadSpecial = false;
                for (PromotionBean bean : specialList
                        ) {
                    if (!prefs.getBoolean(bean.getCL_ID(), false)) {
                        hasUnreadSpecial = true;
                        bean.setNeedShowBadge(true);
                    }
                }
                // Gives every type-1 entry the first special item's description as its summary.
                // Any unread item badges it; for example, specials [A read, B unread] give A's
                // description with a badge. This loop only ever sets the badge; onPromotionClick
                // is what clears it.
                for (PromotionBean bean : promotionList) {
                    if (bean.getPromotionType() == 1) {
                        if (specialList.size() > 0) {
                            bean.setCL_DESC(specialList.get(0).getCL_DESC());
                        }
                        if (hasUnreadSpecial) {
                            bean.setNeedShowBadge(true);
                        }
                    }
                }
               // The adapter first receives the main list here, so stage "6" items appear only
               // after stage "7" answers.
               promotionsAdapter.setData(promotionList);

            } else if (stage.equals("8")) {
                dismissProgressDialog();
                ArrayList<PromotionBean> beans = new ArrayList<PromotionBean>();
                PromotionsParser promotionsParser = (PromotionsParser) result;
                beans = promotionsParser.getPromotionlist();
                this.secondList.clear();
                this.secondList.addAll(beans);
                hasUnreadSecond = false;
                for (PromotionBean bean : this.secondList) {
                    if (!prefs.getBoolean(bean.getCL_ID(), false)) {
                        hasUnreadSecond = true;
                        bean.setNeedShowBadge(true);
                    }
                }

                for (PromotionBean bean : promotionList) {

                    if (bean.getPromotionType() == 2) {
                        if (this.secondList.size() > 0) {
                            bean.setCL_DESC(this.secondList.get(0).getCL_DESC());
                        }

                        if (hasUnreadSecond) {
                            bean.setNeedShowBadge(true);
                        }
                        // Only the first type-2 entry in promotionList is updated.
                        break;
                    }

                }
                promotionsAdapter.setData(promotionList);


            }
        }

    }

    /**
     * Called from ActivityFragment_$1 with the clicked adapter item. Types 1 and 2 clear the badge
     * only in memory, writing nothing to prefs, so the next load badges them again while any item
     * in their list is still unread.
     */
    void onPromotionClick(PromotionBean bean) {
        if (bean != null) {


            if (bean.getPromotionType() == 1) {
                if (bean.isNeedShowBadge()) {
                    bean.setNeedShowBadge(false);
                    promotionsAdapter.notifyDataSetChanged();
                }

                PromotionSpecialListActivity_.buildIntent(ActivityFragment.this)
                        .setPromotionType(bean.getPromotionType())
                        .setPromotionList(specialList)
                        .start();
                slideInFromRight();

            } else if (bean.getPromotionType() == 2) {
                if (bean.isNeedShowBadge()) {
                    bean.setNeedShowBadge(false);
                    promotionsAdapter.notifyDataSetChanged();
                }
                PromotionSpecialListActivity_.buildIntent(ActivityFragment.this)
                        .setPromotionType(bean.getPromotionType())
                        .setPromotionList(secondList)
                        .start();
                slideInFromRight();
            } else {
                // An ordinary item with an empty URL does nothing when clicked.
                if (TextUtils.isEmpty(bean.getCL_URL())) {
                } else {
                    // The read flag is written only for a logged-in user. A logged-out click opens
                    // the login screen and leaves the item unread.
                    if (loginState.isLoggedIn()) {
                        if (!prefs.getBoolean(bean.getCL_ID(), false)) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean(bean.getCL_ID(), true);
                            // commit() writes synchronously, so the flag is stored before the
                            // detail screen opens.
                            editor.commit();
                            bean.setNeedShowBadge(false);
                            promotionsAdapter.notifyDataSetChanged();
                        }
                        PodHotelHttpShowActivity_.intent(ActivityFragment.this)
                                .link(bean.getCL_URL())
                                .title(bean.getCL_TITLE())
                                .type("z")
                                .start();
                        slideInFromRight();
                    } else {
                        PodHotelLogInActivity_.newIntentBuilder(ActivityFragment.this).start();
                        slideInFromRight();
                    }
                }
            }
        }
    }

}
