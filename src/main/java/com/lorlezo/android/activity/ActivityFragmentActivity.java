package com.lorlezo.android.activity;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.BannerGalleryAdapter;
import com.lorlezo.android.adapter.PromotionsListAdapter;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.config.LastRefreshActivityFragmentTime;
import com.lorlezo.android.parsers.BannerParser;
import com.lorlezo.android.parsers.PromotionsParser;
import com.lorlezo.android.request.BannerRequest;
import com.lorlezo.android.request.PromotionsRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;

/**
 * Data arrives as a chain: banners, then promotions for stage 6, 7 and 8, each response requesting
 * the next.
 */
public class ActivityFragmentActivity extends PodinnActivity implements SwipeRefreshLayout.OnRefreshListener
{
    ListView ActivitiesList;
    HeadView headView;
    ViewPager bannerViewPager;
    SwipeRefreshLayout swipeRefreshWidget;
    LinePageIndicator indicator;
    BannerGalleryAdapter bannerAdapter;
    PromotionsListAdapter promotionAdapter;
    View txtclear;

    //产品活动列表
    private ArrayList<PromotionBean> activityList = new ArrayList<PromotionBean>();


    private ArrayList<PromotionBean> specialList = new ArrayList<PromotionBean>();
    private ArrayList<PromotionBean> moreList = new ArrayList<PromotionBean>();
    private boolean hasUnreadSpecial;
    private boolean hasUnreadMore;
    /**
     * A PromotionsParser result is routed by this value, so it must be set before every
     * loadPromotions() call.
     */
    private String loadStage;// 6=产品活动，7=特惠活动，8=更多活动


    private SharedPreferences prefs;


    @Override
    public void onRefresh()
    {
        // Pull-to-refresh restarts the whole chain from the banners, without the loading dialog.
        loadBanners(false);
    }

    void initView()
    {
        headView.setTitle("优惠活动");
        headView.hideBack();
        swipeRefreshWidget.setOnRefreshListener(this);
        swipeRefreshWidget.setColorScheme(R.color.color1, R.color.color2, R.color.color3,
                R.color.color4);
    }

    /**
     * Types 1 and 2 are the entries added in stage 6 and open the lists from stages 7 and 8; other
     * types open CL_URL.
     */
    void onPromotionClick(PromotionBean bean)
    {
        if (bean != null) {
            if (bean.getPromotionType() == 1) {
                if (bean.isNeedShowBadge()) {
                    bean.setNeedShowBadge(false);
                    promotionAdapter.notifyDataSetChanged();
                }
                // specialList is empty until stage 7 has returned.
                PromotionSpecialListActivity_
                        .intent(this).promotionType(bean.getPromotionType())
                        .promotionList(specialList).start();

            } else if (bean.getPromotionType() == 2) {
                if (bean.isNeedShowBadge()) {
                    bean.setNeedShowBadge(false);
                    promotionAdapter.notifyDataSetChanged();
                }
                PromotionSpecialListActivity_
                        .intent(this).promotionType(bean.getPromotionType())
                        .promotionList(moreList).start();
            } else {
                if (!TextUtils.isEmpty(bean.getCL_URL())) {
                    //保存点击状态
                    if (!prefs.getBoolean(bean.getCL_ID(), false)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(bean.getCL_ID(), true);
                        editor.commit();
                        bean.setNeedShowBadge(false);
                        promotionAdapter.notifyDataSetChanged();
                    }
                    PodHotelHttpShowActivity_
                            .intent(this).url(bean.getCL_URL())
                            .title(bean.getCL_TITLE()).start();

                }

            }
        }
    }


    private void loadPromotions()
    {
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new PromotionsRequest(this, loadStage,
                null));
        webServiceUtil.execute(new Void[]{null});
    }

    //加载Banner
    private void loadBanners(boolean isShowLoading)
    {
        if (isShowLoading)
            showLoadingDialog();
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        BannerRequest request = new BannerRequest(this, null);
        request.setFrom("21508");
        webServiceUtil.setRequest(request);
        webServiceUtil.execute(new Void[]{null});
    }

    @Override
    public void onDataResult(Object event)
    {
        // A null event only closes the dialog; the refresh spinner and the timestamp below change
        // for every event.
        if (event == null) {
            dismissLoadingDialog();
        }
        swipeRefreshWidget.setRefreshing(false);
        LastRefreshActivityFragmentTime.lastRefreshTime = System.currentTimeMillis();
        if (event instanceof BannerParser) {
            BannerParser bannerParser = (BannerParser) event;
            bannerAdapter.setBanners(bannerParser.getBanners());
            indicator.setViewPager(bannerViewPager);
            // A banner result starts the promotion stages at 6.
            loadStage = "6";//6=产品活动，7=特惠活动，8=更多活动
            loadPromotions();
        }
        else if (event instanceof PromotionsParser) {

            if (loadStage.equals("6")) {//获取产品活动
                activityList.clear();
                ArrayList<PromotionBean> promotionlist = new ArrayList<PromotionBean>();
                PromotionsParser router = (PromotionsParser) event;

                // On an empty stage 6 no type 1 or 2 entries are added, so stages 7 and 8 have no
                // entry to update.
                if (router.getPromotionlist().size() != 0) {
                    ViewUtils.setGone(ActivitiesList, false);
                    ViewUtils.setGone(txtclear, true);
                    promotionlist = router.getPromotionlist();
                    //先添加产品活动
                    for (PromotionBean bean : promotionlist) {
                        boolean isClicked = prefs.getBoolean(bean.getCL_ID(), false);//记录点击过的状态
                        if (!isClicked) {//没有点击过，则显示badge
                            bean.setNeedShowBadge(true);
                        }
                    }

                    //再添加特惠
                    PromotionBean specialBean = new PromotionBean();
                    // Two entries are appended after the product items; their description and
                    // badge are filled in by stages 7 and 8.
                    specialBean.setPromotionType(1);
                    promotionlist.add(specialBean);
                    //在添加更多
                    PromotionBean moreBean = new PromotionBean();
                    moreBean.setPromotionType(2);
                    promotionlist.add(moreBean);
                    activityList.addAll(promotionlist);
                }
                // Stage 7 is requested even when stage 6 was empty.
                loadStage = "7";
                loadPromotions();
            } else if (loadStage.equals("7")) {//获取特惠活动(“7”)
                ArrayList<PromotionBean> promotionlist = new ArrayList<PromotionBean>();
                PromotionsParser router = (PromotionsParser) event;

                promotionlist = router.getPromotionlist();
                specialList.clear();
                specialList.addAll(promotionlist);

                // Reset first so the flag reflects only the current list.
                hasUnreadSpecial = false;
                for (PromotionBean bean : specialList) {
                    boolean isClicked = prefs.getBoolean(bean.getCL_ID(), false);//记录点击过的状态
                    // 没有点击过，则显示badge
                    if (!isClicked) {
                        hasUnreadSpecial = true;
                        bean.setNeedShowBadge(true);
                    }
                }

                for (PromotionBean bean : activityList) {
                    if (bean.getPromotionType() == 1) //特惠活动的标题，用specialList的第一个项的CL_DESC
                    {
                        if (specialList.size() > 0) {
                            // The entry takes the first special item's CL_DESC; with an empty list
                            // it keeps its old value.
                            bean.setCL_DESC(specialList.get(0).getCL_DESC());
                        }
                        if (hasUnreadSpecial) {
                            bean.setNeedShowBadge(true);
                        }
                    }
                }
                loadStage = "8";
                loadPromotions();

            } else if (loadStage.equals("8")) {//获取更多活动("8")

                // The dialog closes only here, so it stays up through the whole chain.
                dismissLoadingDialog();
                ArrayList<PromotionBean> promotionlist = new ArrayList<PromotionBean>();
                PromotionsParser router = (PromotionsParser) event;

                promotionlist = router.getPromotionlist();
                moreList.clear();
                moreList.addAll(promotionlist);

                hasUnreadMore = false;
                for (PromotionBean bean : moreList) {
                    boolean isClicked = prefs.getBoolean(bean.getCL_ID(), false);//记录点击过的状态
                    if (!isClicked) {
                        hasUnreadMore = true;
                        bean.setNeedShowBadge(true);
                    }
                }

                for (PromotionBean bean : activityList) {
                    if (bean.getPromotionType() == 2) //取更多活动的title
                    {
                        if (moreList.size() > 0) {
                            bean.setCL_DESC(moreList.get(0).getCL_DESC());
                        }
                        if (hasUnreadMore) {
                            bean.setNeedShowBadge(true);
                        }
                        // Stage 6 appends one type 2 entry, so stopping at the first match covers
                        // it.
                        break;
                    }
                }

                // The adapter gets the list only after stage 8, so earlier stages show nothing
                // new.
                promotionAdapter.setPromotions(activityList);
            }
        }
    }



}
