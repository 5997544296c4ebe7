/*
 * Shows one member's activity feed: a profile header placed inside the list, above a paged list of
 * posts, with follow and unfollow buttons. setupViews runs once the views are bound. It fixes the
 * feed type, reads the location, wires the header and sends the member and feed requests. Every
 * request goes through WebServiceUtil and comes back to onDataResult, which branches on the parser
 * type. EventBus events posted by other screens, and by this one after a follow change, reload the
 * header or update counts in the loaded list; snsContents, page and snsType are shared by these
 * handlers, the paging listener and the result handler.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.makeramen.RoundedImageView;
import com.lorlezo.android.adapter.AppSnsSearchAdapter;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.beans.SnsMemberBean;
import com.lorlezo.android.config.MyMemId;
import com.lorlezo.android.otto.AppMemberFocusDoSuccessEvent;
import com.lorlezo.android.otto.AppMemberFocusUnDoSuccessEvent;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.otto.SnsAddReplaySuccessEvent;
import com.lorlezo.android.otto.SnsSupportSuccessEvent;
import com.lorlezo.android.parsers.AppGetMemberParser;
import com.lorlezo.android.parsers.AppMemberFocusDoParser;
import com.lorlezo.android.parsers.AppSnsSearchParser;
import com.lorlezo.android.request.AppGetMemberRequest;
import com.lorlezo.android.request.AppMemberFocusDoRequest;
import com.lorlezo.android.request.AppSnsSearchRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 圈子列表
 */
public class PeopleSns2Activity extends PodinnActivity {

    HeadView headView;
    AppSnsSearchAdapter adapter;
    LoadMoreListView listView;
    NoDataView noDataView;
    boolean isMyFriendSns;

    /**
     * True for the signed-in member's own feed; it decides the title, the feed type 3, and whether
     * a new post may be started.
     */
    boolean isMy;

    /**
     * Member whose feed is shown; empty, null or equal to MyMemId.currentMemberId counts as the
     * own profile, and when not empty it must be numeric because Integer.parseInt reads it.
     */
    String memId;

    MyLocationNew location;

    /**
     * Longitude and latitude joined by a comma, sent with every feed request and fixed once in
     * setupViews.
     */
    private String lngLat;
    View headerView;
    TextView nickText;
    TextView signText;
    View addFriendButton;
    ImageView subFriendButton;
    TextView focusText;
    TextView focusedText;
    TextView lookedText;
    RoundedImageView photoImage;
    View dividerView;

    LoginStateNew loginState;
    private String pendingFocusId;
    private String pendingFocusMemId;
    /**
     * Last follow action, 1 to follow or -1 to unfollow; onDataResult reads it to choose the
     * toast, so it must be set before the request is sent.
     */
    String focusAction;

    /**
     * Every post loaded so far across pages; each feed response appends to it and the adapter is
     * always given the whole list.
     */
    private ArrayList<SnsContentBean> snsContents = new ArrayList<SnsContentBean>();
    /**
     * Taken from the latest member response and used as the follow target and the focus-list
     * argument, so it stays 0 until that response arrives.
     */
    int pmId = 0;
    /**
     * Page number of the latest feed request, starting at 1.
     */
    int page = 1;
    /**
     * Feed type code sent with each request; setupViews sets 3 or 4, and CreateSnsSuccessEvent may
     * replace it.
     */
    private String snsType = "0";

    /**
     * A follow change alters the counts and the button state, so the header is fetched again from
     * the server.
     */
    public void onEventMainThread(AppMemberFocusDoSuccessEvent event) {
        Log.e("jdoe", "AppMemberFocusDoSuccessEvent");

        loadMember();
    }

    public void onEventMainThread(AppMemberFocusUnDoSuccessEvent event) {
        Log.e("jdoe", "AppMemberFocusUnDoSuccessEvent");

        loadMember();
    }

    /**
     * A new post restarts the feed at page 1 with the type carried by the event; clearing first
     * keeps the appended response from repeating posts already loaded.
     */
    public void onEventMainThread(CreateSnsSuccessEvent event) {
        Log.e("jdoe", "CreateSnsSuccessEvent");

        snsType = event.getType();
        page = 1;
        snsContents.clear();
        loadSnsList();
    }

    /**
     * Copies the new support count onto the loaded post with the same SC_ID and hands the whole
     * list to the adapter again; only the first match is updated.
     */
    public void onEventMainThread(SnsSupportSuccessEvent event) {
        Log.e("jdoe", "SnsSupportSuccessEvent");
        for (SnsContentBean bean : snsContents) {
            if (bean.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
                bean.setSC_S_COUNT(event.getSnsContentBean().getSC_S_COUNT());
                adapter.setData(snsContents);
                break;
            }
        }
    }

    /**
     * Works like the support handler, but copies the reply count.
     */
    public void onEventMainThread(SnsAddReplaySuccessEvent event) {
        Log.e("jdoe", "SnsAddReplaySuccessEvent");
        for (SnsContentBean bean : snsContents) {
            if (bean.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
                bean.setSC_R_COUNT(event.getSnsContentBean().getSC_R_COUNT());
                adapter.setData(snsContents);
                break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the onEventMainThread handlers receive posts until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any error from unregistering is swallowed so that destruction still completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {

        }
    }

    /**
     * Runs once the views are bound; the title and feed type depend on isMy, so the extras must
     * already be read.
     */
    void setupViews() {

        if (isMy) {
            headView.setTitle("我的动态");
            headView.showNewSns();
            snsType = "3";
        } else {
            headView.setTitle("好友动态");
            headView.showTelOnly();
            snsType = "4";
        }

        // A location request starts only when none is cached, but lngLat is read right away in
        // both cases, from whatever values location holds at that moment.
        if (!location.hasCachedLocation()) {
            location.startLocation();
        }
        lngLat = location.getLongitude() + "," + location.getLatitude();
        headerView = getLayoutInflater()
                .inflate(R.layout.fragment_get_member, null);
        nickText = (TextView) headerView.findViewById(R.id.nickText);
        signText = (TextView) headerView.findViewById(R.id.signText);
        addFriendButton = headerView.findViewById(R.id.addFriendButton);
        subFriendButton = (ImageView) headerView.findViewById(R.id.subFriendButton);
        focusText = (TextView) headerView.findViewById(R.id.focusText);
        focusedText = (TextView) headerView.findViewById(R.id.focusedText);
        lookedText = (TextView) headerView.findViewById(R.id.lookedText);
        photoImage = (RoundedImageView) headerView
                .findViewById(R.id.myPhotoImage);
        // Opens the followed list only on the own profile (memId empty or equal to the current
        // member); on another member's header the tap is only counted.
        focusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("PeopleSns2Activity_focusText");

                if (TextUtils.isEmpty(memId)) {
                    AppMemberGetMyFocusListActivity_.intentBuilder(
                            PeopleSns2Activity.this).setSmPmId(pmId).start();
                    pushInAnimation();

                } else if (Integer.parseInt(memId) == MyMemId.currentMemberId) {
                    AppMemberGetMyFocusListActivity_.intentBuilder(
                            PeopleSns2Activity.this).setSmPmId(pmId).start();
                    pushInAnimation();
                }

            }
        });
        // Follows the same rule as focusText but opens the list with setFocused(true).
        focusedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("PeopleSns2Activity_focusedText");

                if (TextUtils.isEmpty(memId)) {
                    AppMemberGetMyFocusListActivity_.intentBuilder(
                            PeopleSns2Activity.this).setSmPmId(pmId).setFocused(true).start();
                    pushInAnimation();

                } else if (Integer.parseInt(memId) == MyMemId.currentMemberId) {
                    AppMemberGetMyFocusListActivity_.intentBuilder(
                            PeopleSns2Activity.this).setSmPmId(pmId).setFocused(true).start();
                    pushInAnimation();
                }

            }
        });

        addFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("PeopleSns2Activity_addFriendButton");
                // A logged-out user is sent to the login screen and no follow request is made.
                if (!loginState.isLoggedIn()) {
                    PodHotelLogInActivity_.newIntentBuilder(
                            PeopleSns2Activity.this).start();
                    pushInAnimation();
                    return;
                }
                focusAction = "1";
                doFocus(focusAction);
            }
        });

        subFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("PeopleSns2Activity_subFriendButton");
                if (!loginState.isLoggedIn()) {
                    PodHotelLogInActivity_.newIntentBuilder(
                            PeopleSns2Activity.this).start();
                    return;
                }
                // An action of -1 asks the server to remove the follow.
                focusAction = "-1";
                doFocus(focusAction);
            }
        });

        dividerView = getLayoutInflater().inflate(R.layout.layout_divide, null);

        // Both headers are added before setAdapter, which older ListView versions require; false
        // makes them non-selectable, so row clicks come only from posts.
        listView.addHeaderView(headerView, null, false);
        listView.addHeaderView(dividerView, null, false);
        listView.setHeaderDividersEnabled(false);
        listView.setAdapter(adapter);
        // Both requests are sent one after the other, and their results reach onDataResult
        // separately; the member result is the one that sets pmId.
        loadMember();
        loadSnsList();
    }

    /**
     * Fetches the header data for memId; the reply arrives in onDataResult as an
     * AppGetMemberParser.
     */
    private void loadMember() {
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(new AppGetMemberRequest(PeopleSns2Activity.this,
                memId, null));
        serviceUtil.execute((Void) null);
    }

    /**
     * Follows or unfollows by pmId rather than memId, so it relies on an earlier member response;
     * the reply arrives as an AppMemberFocusDoParser.
     */
    private void doFocus(String action) {
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(new AppMemberFocusDoRequest(
                PeopleSns2Activity.this, pmId + "", action, null));
        pendingFocusId = pendingFocusId;
        pendingFocusMemId = pendingFocusMemId;
        focusAction = action;
        serviceUtil.execute((Void) null);
    }

    /**
     * Asks for one page of posts of type snsType, sending lngLat and memId; the reply arrives as
     * an AppSnsSearchParser and is appended to snsContents.
     */
    final void loadSnsList() {
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil
                .setRequest(new AppSnsSearchRequest(PeopleSns2Activity.this,
                        page + "", snsType, lngLat, memId, null));
        serviceUtil.execute((Void) null);
    }

    void startNewSns() {
        countEvent("PeopleSns2Activity_newSns");
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(PeopleSns2Activity.this)
                    .start();
            pushInAnimation();
            return;
        }

        // Only the own feed may start a post; on another member's feed a logged-in tap does
        // nothing after the count.
        if (isMy) {
            CreateSnsActivity_.intentBuilder(this).type("3")
                    .start();
            pushInAnimation();
        }
    }

    /**
     * Receives the post behind the tapped list row.
     */
    void openSnsDetail(SnsContentBean bean) {
        AppSnsDetailActivity_.intentBuilder(this).snsContent(bean).start();
        pushInAnimation();
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        // Each response closes the loading dialog that its request opened.
        dismissLoadingDialog();
        if (result instanceof AppGetMemberParser) {
            SnsMemberBean bean = ((AppGetMemberParser) result).getBean();
            // An empty picture URL falls back to the bundled user icon; for a remote picture the
            // same icon serves as placeholder and as error image.
            if (!TextUtils.isEmpty(bean.getPicUrl())) {
                Picasso.with(PeopleSns2Activity.this)
                        .load(bean.getPicUrl()).fit()
                        .placeholder(R.drawable.user_icon).error(R.drawable.user_icon)
                        .into(photoImage);
            } else {
                Picasso.with(PeopleSns2Activity.this)
                        .load(R.drawable.user_icon)
                        .into(photoImage);
            }
            nickText.setText(bean.getSM_NICK());
            signText.setText(bean.getSM_SIGN());
            focusText.setText("关注  " + bean.getSM_FOCUS());
            focusedText.setText("追随者  " + bean.getSM_FOCUSED());
            lookedText.setText("浏览  " + bean.getSM_LOOKED());
            // Stored for follow requests and for the focus-list screens.
            pmId = bean.getSM_PM_ID();
            if (TextUtils.isEmpty(memId)
                    || Integer.parseInt(memId) == MyMemId.currentMemberId) {
                // own profile: neither follow nor unfollow applies
                ViewUtils.setGone(subFriendButton, true);
                ViewUtils.setGone(addFriendButton, true);
            } else {
                // For another member exactly one button shows: unfollow if already followed,
                // follow otherwise.
                if (bean.isFocused()) {
                    ViewUtils.setGone(addFriendButton, true);
                    ViewUtils.setGone(subFriendButton, false);
                } else {
                    ViewUtils.setGone(addFriendButton, false);

                    ViewUtils.setGone(subFriendButton, true);
                }
            }

        } else if (result instanceof AppMemberFocusDoParser) {
            AppMemberFocusDoParser bean = (AppMemberFocusDoParser) result;
            dismissLoadingDialog();
            // Success is judged by the parser's string form being equal to OK.
            if ("OK".equals(bean.toString())) {
                if (focusAction.equals("1")) {
                    Toaster.showShort(PeopleSns2Activity.this, "关注成功");
                } else if (focusAction.equals("-1")) {
                    Toaster.showShort(PeopleSns2Activity.this, "取消关注成功");
                }
                // Both follow and unfollow post this same event; this activity receives it too and
                // reloads its header.
                EventBus.getDefault().post(new AppMemberFocusDoSuccessEvent());
            } else {
                if (focusAction.equals("1")) {
                    Toaster.showShort(PeopleSns2Activity.this, "关注失败");
                } else if (focusAction.equals("-1")) {
                    Toaster.showShort(PeopleSns2Activity.this, "取消关注失败");
                }
            }

        } else if (result instanceof AppSnsSearchParser) {
            AppSnsSearchParser bean = (AppSnsSearchParser) result;
            // Results are always appended and never replace the list; only CreateSnsSuccessEvent
            // clears it.
            if (bean.getSnsContents() != null)
                snsContents.addAll(bean.getSnsContents());
            if (snsContents != null && snsContents.size() > 0) {
                noDataView.setVisibility(View.INVISIBLE);
                // On page 1 the adapter is set again, which resets the list position; later pages
                // only refresh the data, so the scroll position is kept.
                if (page == 1) {
                    adapter.setData(snsContents);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setData(snsContents);
                }
                int snsContentsCounts = bean.getSnsContentsCounts();
                // The listener is installed again on every non-empty response; each load-more
                // raises page by one and requests that page.
                listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {
                        page++;
                        loadSnsList();
                    }
                });
                listView.onLoadMoreComplete();
                // pages hold 15 items each
                if (page * 15 >= snsContentsCounts) {
                    // With a total of 25, the end is reached on page 2. If the first page is
                    // already the last, load-more is dropped without the end toast.
                    if (page == 1) {
                        listView.setOnLoadMoreListener(null);
                    } else {
                        Toast.makeText(PeopleSns2Activity.this, R.string.cue_end,
                                Toast.LENGTH_SHORT).show();
                        listView.setOnLoadMoreListener(null);
                    }

                }
            } else {
                // The empty text and image depend on snsType; a code that matches no branch leaves
                // the text empty and keeps the current image.
                String emptyText = "";
                if (snsType.equals("2")) {
                    emptyText = "附近静悄悄的,你先发个动态露个脸吧~!";
                    noDataView.setNoDataImage(R.drawable.icon_happy);
                } else if (snsType.equals("1")) {
                    emptyText = "赶紧发个动态来抢占头条吧~!";
                    noDataView.setNoDataImage(R.drawable.icon_happy);
                } else if (snsType.equals("5")) {
                    emptyText = "小伙伴们都很低调,没有发表过动态哦,\n赶紧发个动态刷一下存在感吧~!";
                    noDataView.setNoDataImage(R.drawable.icon_happy);
                } else if (snsType.equals("3")) {
                    emptyText = "你还没有发表过动态,赶紧发个动态刷一下存在感吧~!";
                    noDataView.setNoDataImage(R.drawable.icon_happy);
                } else if (snsType.equals("4")) {
                    emptyText = "该用户很低调,还未发表过动态~!";
                    noDataView.setNoDataImage(R.drawable.icon_embarrassed);
                }
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setNoDataText(emptyText);
            }

        }
    }
}
