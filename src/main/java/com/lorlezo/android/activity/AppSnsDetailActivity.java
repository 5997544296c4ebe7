/*
 * Shows one social post with its replies, paged, and lets a logged-in member like or unlike the
 * post and add replies. initViews puts the post in a list header, wires the like and avatar taps,
 * and then requests the first reply page and a like-state query. Each request goes through
 * WebServiceUtil. onDataResult handles the parsed responses by branching on parser type, and it
 * uses supportType to tell which like request a result belongs to. Reply and like counts on
 * content are changed locally and then posted on the EventBus.
 */
package com.lorlezo.android.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.makeramen.RoundedImageView;
import com.lorlezo.android.adapter.AppSnsReplaySearchAdapter;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.beans.SnsReplayBean;
import com.lorlezo.android.config.MyMemId;
import com.lorlezo.android.otto.SnsAddReplaySuccessEvent;
import com.lorlezo.android.otto.SnsSupportSuccessEvent;
import com.lorlezo.android.parsers.AppSnsAddReplayParser;
import com.lorlezo.android.parsers.AppSnsDetailParser;
import com.lorlezo.android.parsers.AppSnsReplaySearchParser;
import com.lorlezo.android.parsers.AppSnsSupportParser;
import com.lorlezo.android.request.AppSnsAddReplayRequest;
import com.lorlezo.android.request.AppSnsReplaySearchRequest;
import com.lorlezo.android.request.AppSnsSupportRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.views.AppSnsSearchListItemView2;
import com.lorlezo.android.views.AppSnsSearchListItemView2_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AppSnsDetailActivity extends PodinnActivity {

    HeadView headView;

    EditText replyEditText;

    LoadMoreListView replyList;

    /**
     * Must be set before initViews, because initViews binds it into the header and loadReplies and
     * sendSupport both read content.getSC_ID().
     */
    SnsContentBean content;

    AppSnsSearchListItemView2 contentView;

    TextView goodText;

    TextView sendButton;

    RoundedImageView userImage;

    AppSnsReplaySearchAdapter replyAdapter;

    LoginStateNew loginState;

    /**
     * The like state last reported by the server, or set by a like or unlike. A tap on the like
     * text uses it to choose between "1" and "-1".
     */
    boolean supported;

    /**
     * The 1-based page number sent with each reply search. onLoadMore adds one to it, and a
     * successful new reply sets it back to 1.
     */
    int pageIndex = 1;

    /**
     * Holds the replies from every page loaded so far, appended in page order, and is handed whole
     * to replyAdapter.
     */
    private ArrayList<SnsReplayBean> replies = new ArrayList<SnsReplayBean>();;

    // "0" queries the current like state, "1" likes the post, "-1" removes the like
    String supportType = "0";

    /**
     * Asks for page pageIndex of this post's replies. The result is handled in the
     * AppSnsReplaySearchParser branch of onDataResult.
     */
    private void loadReplies() {
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        AppSnsReplaySearchRequest request = new AppSnsReplaySearchRequest(this, String.valueOf(pageIndex), content.getSC_ID() + "", null);
        instance.setRequest(request);
        instance.execute(new Void[]{null});
    }

    private void sendReply() {
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        // The text is sent exactly as typed. The check that it is not empty is done in
        // sendButton().
        AppSnsAddReplayRequest request = new AppSnsAddReplayRequest(this, content.getSC_ID() + "", replyEditText.getText().toString(), null);
        instance.setRequest(request);
        instance.execute(new Void[]{null});
    }

    final void sendSupport() {
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        // supportType is read when the request is built, so it has to be set before this call.
        // onDataResult reads it again to interpret the reply.
        AppSnsSupportRequest request = new AppSnsSupportRequest(this, content.getSC_ID() + "", supportType, null);
        instance.setRequest(request);
        instance.execute(new Void[]{null});
    }

    void initViews() {
        headView.setTitle("动态详情");
        headView.showTelOnly();
        // The post becomes a header that cannot be selected (the false argument), so the reply
        // rows come after it in the list.
        contentView = AppSnsSearchListItemView2_.create(this);
        contentView.bind(content);
        contentView.setFromSnsDetail(true);
        replyList.addHeaderView(contentView, null, false);
        replyList.setHeaderDividersEnabled(false);
        replyList.setAdapter(replyAdapter);


        // goodText and userImage are looked up inside the header view, not in the activity layout.
        goodText = (TextView) contentView.findViewById(R.id.goodText);
        goodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out member is sent to login. Otherwise a liked post gets "-1" (unlike)
                // and a post that is not liked gets "1" (like).
                if (!loginState.isLoggedIn()) {
                    PodHotelLogInActivity_.newIntentBuilder(AppSnsDetailActivity.this).start();
                    pushInAnimation();
                }else{
                    if(!supported){
                        supportType = "1";
                        sendSupport();
                    }else{
                        supportType = "-1";
                        sendSupport();
                    }

                }
            }
        });

        userImage = (RoundedImageView) contentView.findViewById(R.id.userImage);
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getSC_PM_ID() == MyMemId.currentMemberId) {
                    PeopleSns2Activity_
                            .createIntentBuilder(AppSnsDetailActivity.this)
                            .withMemId("" + content.getSC_PM_ID())
                            .withIsMy(true).withMyFriendSns(false).start();
                    pushInAnimation();
                } else {
                    PeopleSns2Activity_
                            .createIntentBuilder(AppSnsDetailActivity.this)
                            .withMemId("" + content.getSC_PM_ID())
                            .withIsMy(false).withMyFriendSns(true).start();
                    pushInAnimation();
                }
            }
        });

        // Two requests go out one after the other: the first page of replies and a "0" query whose
        // result sets the like icon.
        loadReplies();
        supportType = "0";
        sendSupport();
    }

    @Override
    public void onDataResult(Object object) {
        super.onDataResult(object);
        dismissLoadingDialog();
        if (object instanceof AppSnsDetailParser) {
            dismissLoadingDialog();
        } else if (object instanceof AppSnsReplaySearchParser) {
            AppSnsReplaySearchParser result = (AppSnsReplaySearchParser) object;

            // A null page adds nothing. The rest of the branch runs only when replies holds at
            // least one entry, so an empty result leaves the list untouched.
            if (result.getSnsReplays() != null) {
                replies.addAll(result.getSnsReplays());
            }
            if (replies != null && replies.size() > 0) {
                ViewUtils.setInvisible(replyList, false);
                replyAdapter.setReplies(replies);
                // count is the total number of replies. The load-more listener is attached again
                // on every result, and each onLoadMore adds exactly one to pageIndex.
                final int count = result.getSnsReplaysCounts();
                replyList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        loadReplies();
                    }

                });
                replyList.onLoadMoreComplete();


                // Pages are taken as 10 replies each, using integer division. For count 25,
                // count/10 is 2, so pages 1 and 2 keep load-more and page 3 shows cue_end and
                // removes the listener. For count 5, count/10 is 0, so page 1 already exceeds it
                // and the listener is removed without a toast.
                if (pageIndex > count/10) {
                    if (pageIndex == 1) {
                        replyList.setOnLoadMoreListener(null);
                    }else {
                        Toast.makeText(this,R.string.cue_end,Toast.LENGTH_SHORT).show();
                        replyList.setOnLoadMoreListener(null);
                    }
                }

            }
        }else if (object instanceof AppSnsAddReplayParser) {
            AppSnsAddReplayParser result = (AppSnsAddReplayParser) object;
            dismissLoadingDialog();
            // Success is judged only by the parser's toString being "OK".
            if ("OK".equals(result.toString())) {
                Toaster.showShort(this, "评论成功");
                replyEditText.setText("");
                // The list restarts from page 1, and replies is cleared first so that the first
                // page is not appended twice.
                pageIndex = 1;
                replies.clear();
                loadReplies();
                // The reply count is raised locally instead of being fetched again, and the
                // updated content is posted so EventBus subscribers can refresh the same post.
                content.setSC_R_COUNT(content.getSC_R_COUNT() + 1);
                contentView.bind(content);
                EventBus.getDefault().post(new SnsAddReplaySuccessEvent(content));
            } else {
                Toaster.showShort(this,"评论失败");
            }

        }else if (object instanceof AppSnsSupportParser) {
            AppSnsSupportParser result = (AppSnsSupportParser) object;
            dismissLoadingDialog();
            if ("OK".equals(result.toString())) {
                // A successful "0" query means the post is already liked. supported becomes true
                // and the highlighted icon is shown, with no toast and no count change.
                if(supportType.equals("0")){
                    supported = true;
                    goodText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_zan_h), null, null, null);
                }else {
                    if(supportType.equals("-1")){
                        supported = false;
                        goodText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_zan), null, null, null);
                        Toaster.showShort(this, "取消赞成功");
                        content.setSC_S_COUNT(content.getSC_S_COUNT() - 1);
                    }else{
                        supported = true;
                        goodText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_zan_h), null, null, null);
                        Toaster.showShort(this, "点赞成功");
                        content.setSC_S_COUNT(content.getSC_S_COUNT() + 1);
                    }
                    contentView.bind(content);
                    EventBus.getDefault().post(new SnsSupportSuccessEvent(content));
                    // After a like or unlike succeeds, a fresh "0" query asks the server for the
                    // like state again.
                    supportType = "0";
                    sendSupport();
                }
            } else {
                // A failed "0" query shows nothing and leaves supported unchanged. Only a failed
                // "1" or "-1" request shows a toast.
                if(!supportType.equals("0")){
                    if(supportType.equals("1")){
                        Toaster.showShort(this,"点赞失败");
                    }else{
                        Toaster.showShort(this,"取消赞失败");
                    }

                }
            }

        }
    }

    /**
     * Records the tap with countEvent, then makes the same choice as the goodText listener in
     * initViews: login, or a "1" or "-1" request.
     */
    void goodText() {
        countEvent("AppSnsDetailActivity_goodText");
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(this).start();
            pushInAnimation();
        }else{
            if(!supported){
                supportType = "1";
                sendSupport();
            }else{
                supportType = "-1";
                sendSupport();
            }

        }
    }

    void sendButton() {
        countEvent("AppSnsDetailActivity_sendButton");
        // Text that is only whitespace does nothing. Non-empty text turns the button orange and
        // clickable before either the login redirect or the send.
        if (replyEditText.getText().toString().trim().length() != 0) {
            sendButton.setClickable(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.orange_ff5500));
            if (!loginState.isLoggedIn()) {
                PodHotelLogInActivity_.newIntentBuilder(this).start();
                pushInAnimation();
            }else{
                sendReply();
                // The button is left unclickable after sending. Within this class, only
                // onReplyTextChanged or a later sendButton() call with text makes it clickable
                // again.
                sendButton.setClickable(false);
            }
        }
    }

    void userImage() {
        countEvent("AppSnsDetailActivity_userImage");
        // Own posts open with isMy true and isMyFriendSns false, and other members'
        // posts the reverse, as the initViews listener does.
        if(content.getSC_PM_ID() == MyMemId.currentMemberId){
            PeopleSns2Activity_
                    .createIntentBuilder(this)
                    .withMemId(""+content.getSC_PM_ID())
                    .withIsMy(true).withMyFriendSns(false).start();
            pushInAnimation();
        }else{
            PeopleSns2Activity_
                    .createIntentBuilder(this)
                    .withMemId(""+content.getSC_PM_ID())
                    .withIsMy(false).withMyFriendSns(true).start();
            pushInAnimation();
        }

    }

    /**
     * A trimmed length above zero enables the button in orange_ff5500. Anything else disables it
     * in gray_blue_new, so whitespace-only text cannot be sent from here.
     */
    void onReplyTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 0) {
            sendButton.setClickable(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.orange_ff5500));
        } else {
            sendButton.setClickable(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.gray_blue_new));
        }
    }
}
