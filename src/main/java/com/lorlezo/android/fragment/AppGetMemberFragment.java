/*
 * Shows one member's profile, meaning avatar, nickname, signature and three counts, and lets the
 * user follow or unfollow that member. ensureLoaded, called after the views are bound, fetches the
 * member once; the reply reaches onResult, which fills the views and stores pmId for later follow
 * requests. A successful follow or unfollow posts AppMemberFocusDoSuccessEvent on EventBus, and
 * every registered instance, this one included, reloads. An empty memId, or one equal to
 * MyMemId.currentMemberId, means the user's own profile: the follow buttons hide and the counts
 * open the focus list.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.AppMemberGetMyFocusListActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.SnsMemberBean;
import com.lorlezo.android.config.MyMemId;
import com.lorlezo.android.otto.AppMemberFocusDoSuccessEvent;
import com.lorlezo.android.otto.AppMemberFocusUnDoSuccessEvent;
import com.lorlezo.android.parsers.AppGetMemberParser;
import com.lorlezo.android.parsers.AppMemberFocusDoParser;
import com.lorlezo.android.request.AppGetMemberRequest;
import com.lorlezo.android.request.AppMemberFocusDoRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class AppGetMemberFragment extends BaseFragment {

    LoginStateNew loginState;

    TextView focusText, lookedText, focusedText, signText, nickText;
    View subFriendButton;
    ImageView photoImage;
    View addFriendButton;
    /**
     * Read from the "memId" argument by AppGetMemberFragment_. A null or empty value means the
     * user's own profile; any other value must be numeric, or Integer.parseInt throws
     * NumberFormatException.
     */
    String memId;

    /**
     * Member ID taken from the last loaded bean; it stays 0 until a member has loaded.
     */
    private int pmId = 0;
    /**
     * focusAction holds "1" to follow and "-1" to unfollow; onResult reads it to pick the toast
     * text.
     */
    private String reserved1, reserved2, focusAction;

    /**
     * Needed because onViewChanged, and so ensureLoaded, runs every time the view is rebuilt.
     */
    private boolean loaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not only while a view exists; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any Throwable from unregister is caught and ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Runs on the main thread by EventBus convention. A successful follow, including one made by
     * this fragment, reloads the counts and buttons.
     */
    public void onEventMainThread(AppMemberFocusDoSuccessEvent event) {
        Log.e("paul", "AppMemberFocusDoSuccessEvent");
        loadMember();
    }

    /**
     * Reloads the same way when an unfollow success event is posted.
     */
    public void onEventMainThread(AppMemberFocusUnDoSuccessEvent event) {
        Log.e("paul", "AppMemberFocusUnDoSuccessEvent");
        loadMember();
    }

    /**
     * The dialog opened here closes in onResult.
     */
    private void loadMember() {
        showProgressDialog();
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        AppGetMemberRequest request = new AppGetMemberRequest((PodinnActivity) getActivity(), memId, this);
        webServiceUtil.setRequest(request);
        webServiceUtil.execute((Void) null);
    }

    private void doFocus(String focusAction) {
        showProgressDialog();
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        // pmId becomes a string by concatenation, for example 42 becomes "42".
        AppMemberFocusDoRequest request = new AppMemberFocusDoRequest((PodinnActivity) getActivity(), "" + pmId, focusAction, this);
        webServiceUtil.setRequest(request);
        reserved1 = reserved1;
        reserved2 = reserved2;
        // Stored so that onResult can tell a follow reply from an unfollow reply.
        this.focusAction = focusAction;
        webServiceUtil.execute((Void) null);
    }

    void ensureLoaded() {
        Log.e("paul", "AppSnsSearchFragment");
        // loaded becomes true as soon as the request is sent, so a failed first load is not
        // retried here.
        if (!loaded) {
            loadMember();
            loaded = true;
        }
    }


    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            Log.e("paul", "onCreateView");
            rootView = inflater.inflate(R.layout.fragment_get_member, null);
        }

        // Same reuse pattern as the cached view: a hierarchy still attached to an old parent is
        // detached before it is returned.
        ViewGroup container1 = (ViewGroup) rootView.getParent();
        if (container1 != null) {
            container1.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // Closes the dialog for every result type, null included.
        dismissProgressDialog();
        if (result instanceof AppGetMemberParser) {
            SnsMemberBean bean = ((AppGetMemberParser) result).getBean();
            //Avatar
            if (!TextUtils.isEmpty(bean.getPicUrl()))
                Picasso.with(getActivity())
                        .load(bean.getPicUrl())
                        .fit().placeholder(R.drawable.user_icon).error(R.drawable.user_icon)
                        .into(photoImage);
            else {
                Picasso.with(getActivity()).load(R.drawable.user_icon)
                        .into(photoImage);
            }
            nickText.setText(bean.getSM_NICK());
            signText.setText(bean.getSM_SIGN());
            focusText.setText("关注  " + bean.getSM_FOCUS());
            focusedText.setText("追随者  " + bean.getSM_FOCUSED());
            lookedText.setText("浏览  " + bean.getSM_LOOKED());
            // Saved for doFocus and for the focus-list screens opened from the counts.
            pmId = bean.getSM_PM_ID();

            // Short-circuiting keeps parseInt away from an empty memId. For example, memId "15"
            // with currentMemberId 15 hides both buttons.
            if (TextUtils.isEmpty(memId) || (Integer.parseInt(memId) == MyMemId.currentMemberId)) {
                ViewUtils.setGone(subFriendButton, true);
                ViewUtils.setGone(addFriendButton, true);
            } else {
                // A followed member gets only the unfollow button; an unfollowed one gets only the
                // follow button.
                if (bean.isFocused()) {
                    // 已关注
                    ViewUtils.setGone(addFriendButton, true);
                    ViewUtils.setGone(subFriendButton, false);
                } else {
                    // 未关注
                    ViewUtils.setGone(addFriendButton, false);
                    ViewUtils.setGone(subFriendButton, true);
                }
            }
        } else if (result instanceof AppMemberFocusDoParser) {
            AppMemberFocusDoParser parser = (AppMemberFocusDoParser) result;
            dismissProgressDialog();
            // Success means the parser's string form equals "OK". Posting the event then makes
            // this fragment reload.
            if ("OK".equals(parser.toString())) {
                // A focusAction other than "1" or "-1" produces no toast.
                if (focusAction.equals("1"))
                    Toaster.showShort(getActivity(), "关注成功");
                else if (focusAction.equals("-1"))
                    Toaster.showShort(getActivity(), "取消关注成功");
                EventBus.getDefault().post(new AppMemberFocusDoSuccessEvent());
            } else {
                if (focusAction.equals("1"))
                    Toaster.showShort(getActivity(), "关注失败");
                else if (focusAction.equals("-1"))
                    Toaster.showShort(getActivity(), "取消关注失败");
            }
        }
    }

    /**
     * Opens the focus list with focusList(true), but only on the user's own profile; on another
     * member's profile this tap does nothing.
     */
    void focusedText() {
        if (TextUtils.isEmpty(memId)) {
            AppMemberGetMyFocusListActivity_.intentBuilder(AppGetMemberFragment.this)
                    .pmId(pmId)
                    .focusList(true)
                    .start();
            slideInFromRight();
        } else {
            if (Integer.parseInt(memId) == MyMemId.currentMemberId) {
                AppMemberGetMyFocusListActivity_.intentBuilder(AppGetMemberFragment.this)
                        .pmId(pmId)
                        .focusList(true)
                        .start();
                slideInFromRight();
            }
        }
    }

    /**
     * Same condition as focusedText, but opens the list without setting focusList.
     */
    void focusText() {
        if (TextUtils.isEmpty(memId)) {
            AppMemberGetMyFocusListActivity_.intentBuilder(AppGetMemberFragment.this)
                    .pmId(pmId)
                    .start();
            slideInFromRight();
        } else {
            if (Integer.parseInt(memId) == MyMemId.currentMemberId) {
                AppMemberGetMyFocusListActivity_.intentBuilder(AppGetMemberFragment.this)
                        .pmId(pmId)
                        .start();
                slideInFromRight();
            }
        }

    }

    /**
     * A logged-out user is sent to login with no request; a logged-in user sends a follow with
     * action "1".
     */
    void addFriendButton() {
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(getActivity()).start();
            slideInFromRight();
            return;
        } else {
            focusAction = "1";
            doFocus(focusAction);
        }
    }


    /**
     * Same login check, but sends an unfollow with action "-1".
     */
    void subFriendButton() {
        if (!loginState.isLoggedIn()) {
            PodHotelLogInActivity_.newIntentBuilder(getActivity()).start();
            return;
        } else {
            focusAction = "-1";
            doFocus(focusAction);
        }
    }

}
