/*
 * Drives the hotel booking confirmation screen. It shows the stay dates, room, card and prices,
 * and lets the user change the contact, room count, card, coupons, hotel voucher code and
 * cash-back before submitting. Each change is sent as a request through WebServiceUtil, and the
 * reply returns to onDataResult, where its parser type picks the next step. Most replies end in
 * refreshEntry, whose OrderEntryParser reply bindOrderEntry copies onto the views and the shared
 * order bean. Submission is a chain: validateOrder, then the contact request, a confirm dialog,
 * the save request and the success screen.
 */
package com.lorlezo.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ActivityUtils;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.OrderEntryBean;
import com.lorlezo.android.beans.WeekInfo;
import com.lorlezo.android.otto.CancelVouchEvent;
import com.lorlezo.android.otto.UpdateCardEvent;
import com.lorlezo.android.otto.UpdateChoosePeopleEvent;
import com.lorlezo.android.otto.UpdateVouchEvent;
import com.lorlezo.android.parsers.InitOrder2Parser;
import com.lorlezo.android.parsers.MyCashLeftParser;
import com.lorlezo.android.parsers.OrderEntryParser;
import com.lorlezo.android.parsers.SaveOrderParser;
import com.lorlezo.android.parsers.SetHotelVoucherParser;
import com.lorlezo.android.parsers.SetOrderRoomCountParser;
import com.lorlezo.android.parsers.SetOrderUserInfoParser;
import com.lorlezo.android.parsers.SetSelfPriceParser;
import com.lorlezo.android.parsers.SetVoucherParser;
import com.lorlezo.android.request.InitOrder2Request;
import com.lorlezo.android.request.MyCashLeftRequest;
import com.lorlezo.android.request.OrderEntryRequest;
import com.lorlezo.android.request.SaveOrderRequest;
import com.lorlezo.android.request.SetHotelVoucherRequest;
import com.lorlezo.android.request.SetOrderRoomCountRequest;
import com.lorlezo.android.request.SetOrderUserInfoRequest;
import com.lorlezo.android.request.SetSelfPriceRequest;
import com.lorlezo.android.request.SetVoucherRequest;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.WebServiceLogin;
import com.lorlezo.android.webservice.WebServiceUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单预订提交
 */
@EActivity
public class PodHotelOrderActivity extends PodinnActivity {

    // 订单对象
    @Extra
    ConfirOrderBean order;

    // 卡类型是否为金额卡
    public static boolean isMoneyCard = false;
    @Extra
    boolean earlyBooking;
    @Extra
    boolean holidayBooking;
    @Extra
    String hotelPhone;
    @Extra
    String orderNo;
    @Extra
    String pendingOrderId;

    // 应付总价
    private float totalFee;

    /**
     * Cash-back balance from the last MyCashLeftParser reply. validateOrder rejects the order when
     * cashUsed exceeds it. It stays 0 while the reply is "0.0" or points payment is active.
     */
    private float cashBalance;
    /**
     * Whole cash-back amount typed in applyCash. It is subtracted from the shown total, sent with
     * the save request, and added to voucherMoney as the already-paid amount once the save
     * succeeds.
     */
    private int cashUsed;
    /**
     * VoucherMoney from the latest bound entry, kept for the already-paid amount in
     * handleSaveResult.
     */
    private float voucherMoney;

    /**
     * True while the contact fields are cleared for another person; toggleLinkman flips it.
     */
    private boolean linkmanReplaced;
    /**
     * Set from the entry's IsFenPay flag. While true, a cash-back balance reply keeps the cash
     * panel hidden.
     */
    private boolean isFenPay = false;
    /**
     * Card number from the latest entry, passed to the card chooser.
     */
    private String cardNo;
    /**
     * Privilege coupon number; applyVoucher and applyPrivilege keep at most one of this and
     * couponNo non-empty.
     */
    private String privilegeNo = null;
    /**
     * Self-price coupon number. While non-empty, both room count buttons refuse to change the
     * count.
     */
    private String couponNo = null;
    /**
     * Kept between 1 and 3 by the room buttons. initOrder reads the count from roomCountText
     * instead of this field.
     */
    private int roomCount = 1;
    /**
     * Set by bindOrderEntry when the server reports a hotel voucher number; it decides whether
     * applyHotelVoucher applies or cancels.
     */
    private boolean hotelVoucherUsed;
    // 是否已提交
    private boolean orderSubmitted = false;
    // 价格代码
    protected String priceCode = null;
    // 会员卡ID
    protected String cardId = null;
    // 是否必须预付
    private String mustPayFlag = "";
    // 强制性提示
    private String mustPayTip = "";
    /**
     * Optional second must-pay tip; showConfirmDialog appends it on a new line when it is
     * non-empty.
     */
    private String mustPayTip2 = "";

    // 常用联系人Id
    private String personId = "";

    /**
     * Latest entry reply. bindOrderEntry reads its flags, so it must be assigned before binding,
     * as onDataResult does.
     */
    OrderEntryParser entryParser;

    @ViewById(R.id.HeadView)
    HeadView headView;
    @ViewById(R.id.pay_fen)
    View fenPayPanel;
    @ViewById(R.id.has_fen_pay_hint)
    View fenPayHint;

    @ViewById(R.id.fen_pay_detail)
    View fenPayDetail;
    @ViewById(R.id.person)
    ImageView personButton;

    @ViewById(R.id.um_money)
    TextView fullFeeText;
    @ViewById(R.id.voucher_money_layout)
    View voucherLayout;
    @ViewById(R.id.textView16)
    TextView pointsLabel;
    @ViewById(R.id.textView25)
    TextView pointsUnit;
    @ViewById(R.id.who_money)
    View selfPricePanel;
    @ViewById(R.id.name)
    EditText nameInput;
    @ViewById(R.id.phone)
    EditText mobileInput;
    @ViewById(R.id.hotel_name)
    TextView hotelNameText;
    @ViewById(R.id.room_bl)
    TextView bsfzText;
    @ViewById(R.id.room_bl_layout)
    View bsfzLayout;

    @ViewById(R.id.ashamed_money)
    TextView voucherDiscountText;
    @ViewById(R.id.how_room)
    TextView roomTypeText;
    @ViewById(R.id.how_meal)
    TextView cardTypeText;
    @ViewById(R.id.count_money)
    TextView totalText;
    @ViewById(R.id.money_layout)
    View fullPricePanel;
    @ViewById(R.id.in_the_date)
    TextView inDateText;
    @ViewById(R.id.pickout_the_date)
    TextView leaveDateText;
    @ViewById(R.id.week)
    TextView inWeekText;
    @ViewById(R.id.pickout_week)
    TextView leaveWeekText;
    @ViewById(R.id.cashTxt)
    TextView cashText;
    @ViewById(R.id.get_money_channel)
    ImageView voucherButton;
    @ViewById(R.id.add_song)
    EditText voucherInput;
    @ViewById(R.id.cashLeftLayout)
    View cashPanel;
    @ViewById(R.id.my_cashLeft)
    TextView cashBalanceText;

    @ViewById(R.id.show_how_privilege)
    TextView voucherText;
    @ViewById(R.id.pre_money)
    TextView discountText;

    @ViewById(R.id.order_layout)
    View headerView;

    /**
     * Passed to the weekly price screen; null until the first entry is bound.
     */
    ArrayList<WeekInfo> weekInfos; // 周价信息

    /**
     * Shows roomCount and is also the RoomCount source in initOrder.
     */
    @ViewById(R.id.reckon_room)
    TextView roomCountText;

    // 刷新“特权卡/特权券”一栏
    public void onEventMainThread(UpdateCardEvent event) {
        // A card chosen elsewhere stores both its price code and card id. refreshEntry then
        // requests entry type 1 with them.
        Log.e("devlog", "UpdateCardEvent");
        priceCode = event.getPriceCode();
        cardId = event.getCardId();
        refreshEntry();
    }

    // 添加常用联系人后
    public void onEventMainThread(UpdateChoosePeopleEvent event) {
        Log.e("devlog", "UpdateChoosePeopleEvent");
        // Only the inputs change here; the order bean takes them when validateOrder calls
        // updateOrderInfo. personId goes back to the passenger list on the next open.
        mobileInput.setText(event.getMobile());
        nameInput.setText(event.getName());
        personId = event.getId();
    }

    // 选中优惠券/特权券
    public void onEventMainThread(UpdateVouchEvent event) {
        Log.e("devlog", "UpdateVouchEvent");
        // isSelfPrice routes to the couponNo and setSelfPrice path; otherwise the privilegeNo and
        // setVoucher path runs.
        if (event.isSelfPrice()) {
            applyVoucher(event);
        } else {
            applyPrivilege(event);
        }
    }

    // 清空所有优惠券
    public void onEventMainThread(CancelVouchEvent event) {
        Log.e("devlog", "CancelVouchEvent");
        // Both numbers are cleared locally, but only the self-price request is sent. Its empty
        // values reach the server, and the reply triggers refreshEntry.
        clearVoucher();
        // 发送空券号到服务端
        setSelfPrice("", "");
    }

    private void clearVoucher() {
        // Local only, no request. It is also used after a room count change and when the entry
        // reports neither number.
        couponNo = null;
        privilegeNo = null;
        // 恢复默认提示文字
        voucherText.setText(R.string.my_conpon_prilege);
    }

    // 发送券号和类型到后台
    private void setVoucher(String privilegeno, String code) {
        // The SetVoucherParser reply triggers refreshEntry, so prices reflect the chosen privilege
        // coupon.
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        SetVoucherRequest svr = new SetVoucherRequest(this, privilegeno, code);
        httpdata.setRequest(svr);
        httpdata.execute((Void) null);
    }

    // 发送自助价券号和类型到后台
    private void setSelfPrice(String cardNum, String cardCode) {
        // The SetSelfPriceParser reply triggers refreshEntry. Empty strings are sent when coupons
        // are cancelled.
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        SetSelfPriceRequest svr = new SetSelfPriceRequest(this, cardNum,
                cardCode);
        httpdata.setRequest(svr);
        httpdata.execute((Void) null);
    }

    // 选中自助价券后更新显示并通知后台
    private void applyVoucher(UpdateVouchEvent event) {
        // The voucher type goes into a local priceCode that shadows the field, so the card price
        // code used by refreshEntry stays as it was.
        couponNo = event.getVoucherNo();
        String priceCode = event.getVoucherType();
        String voc = event.getVouchText();

        // The default hint appears only when both name and number are empty. A number with an
        // empty name shows empty text.
        if (TextUtils.isEmpty(voc) && TextUtils.isEmpty(couponNo)) {
            // 恢复默认提示文字
            voucherText.setText(R.string.my_conpon_prilege);
        } else
            // 显示券名称
            voucherText.setText(voc);
        // 两种券不能同时使用，清空另一种
        if (!TextUtils.isEmpty(privilegeNo) && !TextUtils.isEmpty(couponNo)) {
            // Example: privilegeNo "P1" with new couponNo "C1" leaves privilegeNo null, shows the
            // toast and sends setSelfPrice("C1", type). The server is told only about the new
            // coupon.
            privilegeNo = null;
            Toast.makeText(this, "替换掉优惠券!", Toast.LENGTH_SHORT).show();
        }
        setSelfPrice(couponNo, priceCode);
    }

    // 选中券后更新显示并通知后台
    private void applyPrivilege(UpdateVouchEvent event) {
        // Mirrors applyVoucher for privilege coupons; the type again goes into a local variable
        // that shadows the field.
        privilegeNo = event.getVoucherNo();
        String priceCode = event.getVoucherType();
        event.getVouchText();
        String voc = event.getVouchText();
        if (TextUtils.isEmpty(voc) && TextUtils.isEmpty(privilegeNo)) {
            // 恢复默认提示文字
            voucherText.setText(R.string.my_conpon_prilege);
        } else
            // 显示券名称
            voucherText.setText(voc);
        // 两种券不能同时使用，清空另一种
        if (!TextUtils.isEmpty(privilegeNo) && !TextUtils.isEmpty(couponNo)) {
            // Here the self-price coupon is dropped locally, which also unlocks the room count
            // buttons.
            couponNo = null;
            Toast.makeText(this, "替换掉特权券!", Toast.LENGTH_SHORT).show();
        }
        setVoucher(privilegeNo, priceCode);
    }

    // 向后台初始化订单
    void initOrder() {
        // Sends the stay dates from PodinnDefault, the room count, hotel and room type from the
        // order, and the contact. Only an "ok" InitOrder2Parser reply starts the first
        // refreshEntry.
        showLoadingDialog();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("from", "22800");
        maps.put("from2", "21508");
        maps.put("InDate", PodinnDefault.getInTime());
        maps.put("InDate2", PodinnDefault.getLeaveTime());
        maps.put("RoomCount", String.valueOf(roomCountText.getText().toString()));// 预订房间数
        maps.put("HotelID", order.getHotelID());// 酒店ID
        maps.put("hotelName", order.getHotelName());// 酒店名
        maps.put("RoomType", order.getRoomType());// 房间类型
        maps.put("RoomTypeName", order.getRoomTypeName());// 房间类型名

        maps.put("LinkEmail", "");// 邮箱

        String tel = order.getMobile();
        String name = order.getInName();
        // When the order has no mobile or name, fixed values are sent. bindOrderEntry later keeps
        // the inputs when the server echoes exactly these values.
        maps.put("LinkMobile", TextUtils.isEmpty(tel) ? "18600000000" : tel);
        maps.put("InName", TextUtils.isEmpty(name) ? "测试" : name);
        maps.put("LMR_ID", order.getLMR_ID() + "");
        maps.put("O_FUN", order.getO_FUN() + "");

        InitOrder2Request request = new InitOrder2Request(this);
        request.setMap(maps);
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(request);
        httpdata.execute((Void) null);
    }

    // 请求可用的返现账户
    void requestCashLeft() {
        // Runs after each entry binding, using the card id and type that binding just copied into
        // the order. Its reply closes the loading dialog that requestOrderEntry opened.
        MyCashLeftRequest myCashLeftRequest = new MyCashLeftRequest(this,
                order.getCardID(), order.getCardTypeID());
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(myCashLeftRequest);
        httpdata.execute((Void) null);
    }

    // 提交房间数
    void submitRoomCount() {
        // The reply clears coupons locally and refreshes the entry. The loading dialog stays open
        // until the cash-back reply.
        showLoadingDialog();
        SetOrderRoomCountRequest roomCountRequest = new SetOrderRoomCountRequest(
                this, "" + roomCount);
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(roomCountRequest);
        httpdata.execute((Void) null);
    }

    // 同步联系人姓名、手机号到订单
    void updateOrderInfo() {
        // validateOrder calls this first, so its checks see what is on screen, not what was last
        // bound.
        order.setInName(nameInput.getText().toString());
        order.setMobile(mobileInput.getText().toString());
    }

    // 加载用户信息
    private void loadUserInfo() {
        // Reads the name and phone saved in the app preferences. Missing keys give null, which
        // leaves the fields empty.
        SharedPreferences sp = getPodShared();
        String name = sp.getString("userName", null);
        String mobile = sp.getString("userPhone", null);
        nameInput.setText(name);
        mobileInput.setText(mobile);
        updateOrderInfo();
    }

    // 页面初始化
    @AfterViews
    void initPage() {
        // Views are filled first. The pay way is set to "0" after initOrder builds its request, so
        // calcPayment uses the total-fee branch until another pay way is chosen.
        headView.setTitle("提交订单");
        // 入住时间 天月
        inDateText.setText(PodinnDefault.getInDayAndMonth2());
        leaveDateText.setText(PodinnDefault.getLeaveDayAndMonth2());
        // 离店时间（周）
        leaveWeekText.setText(PodinnDefault.getLeaveWeek());
        // 入住时间（周）
        inWeekText.setText(PodinnDefault.getInWeek());
        // 预订酒店名称
        hotelNameText.setText(order.getHotelName());
        // 加载当前用户信息
        loadUserInfo();
        // initOrder reads the order's name and mobile, so loadUserInfo must run first to fill
        // them.
        initOrder();
        // 默认支付方式：到店支付
        order.setPayWay("0");
        order.setPayWayName("门店支付");

        // Registered after the views are ready, since the onEventMainThread handlers write to
        // them.
        EventBus.getDefault().register(this);
        // 记录事件
        countEvent("ORDER_SUBMIT");
    }

    // 刷新核心订单
    protected void refreshEntry() {
        // Type 1 carries the chosen card's price code and id; type 0 sends neither.
        if (!TextUtils.isEmpty(priceCode)) {
            requestOrderEntry(1, priceCode, cardId);

        } else {
            requestOrderEntry(0, null, null);
        }

    }

    // 重新加载订单条目列表
    void requestOrderEntry(int type, String ticketNo, String cardID) {
        showLoadingDialog();
        String tt;
        // The price code is encrypted with the key from WebServiceLogin before it is placed in the
        // request.
        tt = AESUtil.encrypt(ticketNo, WebServiceLogin
                .getSecurityKey());
        OrderEntryRequest rez = new OrderEntryRequest(this, type, tt, cardID);

        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(rez);
        httpdata.execute((Void) null);
    }

    // 提交酒店券号
    private void setHotelVoucher(String voucherNo) {
        // An "ok" reply refreshes the entry, and binding then locks or unlocks the code input
        // based on HVNo. Any other reply text is shown in a dialog.
        SetHotelVoucherRequest setHotelVoucherRequest = new SetHotelVoucherRequest(
                this, voucherNo);
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(setHotelVoucherRequest);
        httpdata.execute((Void) null);
        showLoadingDialog();
    }

    // 联系人
    private void setOrderUserInfo(String inName, String mobile, String email) {
        // The request takes the name, email, then mobile. An "ok" reply opens the confirm dialog;
        // other replies only close the loading dialog.
        SetOrderUserInfoRequest uir = new SetOrderUserInfoRequest(this, inName,
                email, mobile);
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(uir);
        httpdata.execute((Void) null);
        showLoadingDialog();
    }

    // 生成新订单
    final void getSaveOrder() {
        // Sends cashUsed as text plus orderNo. The reply's state is lowercased in onDataResult and
        // passed to handleSaveResult.
        showLoadingDialog();
        // 生成订单信息
        SaveOrderRequest request = new SaveOrderRequest(this,
                cashUsed + "", orderNo);
        WebServiceUtil httpdata = WebServiceUtil.getInstance();
        httpdata.setRequest(request);
        httpdata.execute((Void) null);
    }

    /**
     * Amount still to pay, truncated to int and never below 0. Pay ways "21" and "31" charge the
     * first night less vouchers and ignore cash-back. Others charge total less vouchers less
     * cashUsed: "300.5" - "50" - 20 = 230.5, giving 230. A first night of "40" with "50" vouchers
     * gives -10, clamped to 0. A non-numeric fee is caught, leaving 0.
     */
    int calcPayment(OrderEntryBean bean) {
        int n = 0;
        try {
            if ("21".equals(order.getPayWay())
                    || "31".equals(order.getPayWay())) {
                n = (int) (Float.valueOf(bean.getFirstNightFee()) - Float.valueOf(bean.getVoucherMoney()));
            } else {
                n = (int) (Float.valueOf(bean.getTotalFee()) - Float.valueOf(bean
                        .getVoucherMoney()) - cashUsed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < 0)
            n = 0;
        return n;
    }

    // 绑定订单条目
    void bindOrderEntry(OrderEntryBean bean) {
        // An exception at any step, such as a missing field or a non-numeric fee, is caught. That
        // step and all later ones are then left unapplied.
        try {
            // An order is marked early only when it must be paid ahead and is not a holiday
            // payment.
            if (bean.getOrderMustPay().equals("true")
                    && bean.getHolidayPay().equals("false")) {
                order.setEarly(true);
            } else {
                order.setEarly(false);
            }

            // "1" shows the full price panel and hides the points panel. Other values leave both
            // as they were.
            if (bean.getNotCount().equals("1")) {
                ViewUtils.setGone(fullPricePanel, false);
                ViewUtils.setGone(fenPayPanel, true);
            }

            // 根据Bsfz切换显示
            if (bean.getBsfz().equals("true")) {
                ViewUtils.setGone(bsfzLayout, false);
                ViewUtils.setGone(personButton, true);
                bsfzText.setText(orderNo);
            } else {
                ViewUtils.setGone(bsfzLayout, true);
                ViewUtils.setGone(personButton, false);
            }

            // 根据条目解析结果显示或隐藏券一栏
            if (entryParser.isMatched()) {
                if (entryParser.isFlagOne() || entryParser.isFlagTwo()) {
                    // 显示券一栏
                    ViewUtils.setGone(selfPricePanel, false);
                    // 服务端未记录券号时清空本地券
                    if (TextUtils.isEmpty(bean.getSelfPriceNo())
                            && TextUtils.isEmpty(bean.getVoucherNo())) {
                        clearVoucher();
                    }
                } else {
                    // 隐藏券一栏
                    ViewUtils.setGone(selfPricePanel, true);
                }
            }

            // Kept for showConfirmDialog, which picks its message and button from these.
            mustPayFlag = bean.getOrderMustPay();
            mustPayTip = bean.getMustPayTip();
            mustPayTip2 = bean.getMustPayTip2();

            // The hotel voucher row shows when vouchers are allowed for a single room, or whenever
            // a hotel voucher is already applied.
            if ((bean.getNotUseVoucher().equals("false") && bean
                    .getRoomCount().equals("1"))
                    || !TextUtils.isEmpty(bean.getHVNo())) {
                ViewUtils.setGone(voucherLayout, false);

                // An applied code is locked and shown with the pressed icon, so the next click
                // cancels it.
                if (!TextUtils.isEmpty(bean.getHVNo())) {
                    voucherInput.setText(bean.getHVNo());
                    voucherInput.setEnabled(false);
                    voucherInput.setBackgroundResource(
                            android.R.color.transparent);
                    voucherButton
                            .setImageResource(R.drawable.btn_booking_coupon_code_h);
                    hotelVoucherUsed = true;
                } else {
                    voucherInput.setEnabled(true);
                    voucherInput
                            .setBackgroundResource(R.drawable.bg_submit_input);
                    voucherButton
                            .setImageResource(R.drawable.btn_booking_coupon_code);
                    hotelVoucherUsed = false;
                }
            } else {
                ViewUtils.setGone(voucherLayout, true);
            }

            String roomTypeName = bean.getRoomTypeName();
            // The room type name may carry HTML markup, rendered through Html.fromHtml.
            roomTypeText.setText(Html.fromHtml(roomTypeName));

            // The server's name and mobile replace the inputs only when neither equals the fixed
            // values initOrder sends for a missing contact.
            if (!"测试".equals(bean.getInName())
                    && !"18600000000".equals(bean.getLinkMobile())) {
                mobileInput.setText(bean.getLinkMobile());
                nameInput.setText(bean.getInName());
            }

            weekInfos = bean.getWeeks();

            // 会员等级
            cardTypeText.setText(bean.getCardTypeName());
            // 总价格
            totalFee = (int) (Float.valueOf(bean.getTotalFee()) - Float
                    .valueOf(bean.getVoucherMoney()));
            voucherMoney = Float.valueOf(bean.getVoucherMoney());
            fullFeeText.setText("" + (int) Float.valueOf(bean.getFullFee()).floatValue());
            totalText.setText("" + totalFee);

            // With a self-price coupon, full minus total is shown as the coupon discount and the
            // card discount shows "-0". Otherwise that difference is the card discount and voucher
            // money is the coupon discount. For example, "320" - "298.5" shows "-21.5".
            if (!TextUtils.isEmpty(couponNo)) {
                discountText.setText("-" + 0);
                float f = Float.valueOf(bean.getFullFee())
                        - Float.valueOf(bean.getTotalFee());
                voucherDiscountText.setText("-" + (f));
            } else {
                float f = Float.valueOf(bean.getFullFee())
                        - Float.valueOf(bean.getTotalFee());
                discountText.setText("-" + (f));
                float v = Float.valueOf(bean.getVoucherMoney());
                voucherDiscountText.setText("-" + (int) (v));
            }
            // 卡号
            cardNo = bean.getCardNo();

            // Entry values overwrite the shared order bean. requestCashLeft, the week screen and
            // the success screen then read from it.
            order.setHotelName(bean.getHotelName());
            order.setInName(bean.getInName());
            order.setMobile(bean.getLinkMobile());
            order.setRoomType(bean.getRoomType());
            order.setRoomTypeName(bean.getRoomTypeName());
            order.setCardName(bean.getCardTypeName());
            order.setCardTypeID(bean.getCardTypeID());
            order.setCardID(bean.getCardNo());
            order.setNC_CODE(bean.getNC_CODE());
            order.setRoomCount(bean.getRoomCount());

            // Brand must parse as an integer; otherwise the catch skips the money card flag,
            // payment and points settings below.
            order.setBrand(Integer.parseInt(bean.getBrand()));// 品牌

            if ("1".equals(bean.getCardTypeIsMoney())) {
                // The field is static, so this value is shared by every instance and remains after
                // the activity ends.
                isMoneyCard = true;
            } else {
                isMoneyCard = false;
            }
            order.setMoneyCard(isMoneyCard);

            // The total price excludes cash-back, while the payment from calcPayment subtracts it
            // on the default pay way.
            order.setTotalPrice(totalFee);
            // 实付要先减去返现(若返现的话)

            order.setPayment(calcPayment(bean));

            // In points mode the total row shows the points needed, not money. The coupon,
            // cash-back and hotel voucher rows are hidden even if earlier steps showed them.
            if (bean.getIsFenPay().equals("1")) {
                isFenPay = true;
                order.setFenPay(true);
                pointsLabel.setText("需支付积分");
                pointsUnit.setText("分");
                totalText.setText(bean.getFenPayNeed());

                order.setNeedFen(bean.getFenPayNeed());

                ViewUtils.setGone(fullPricePanel, false);

                ViewUtils.setGone(fenPayPanel, true);
                ViewUtils.setGone(fenPayHint, true);
                ViewUtils.setGone(fenPayDetail, true);
                ViewUtils.setGone(selfPricePanel, true);
                ViewUtils.setGone(cashPanel, true);
                ViewUtils.setGone(voucherLayout, true);
            } else {
                isFenPay = false;
                order.setFenPay(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain alert whose single button only closes it; any failure while building or showing it is
     * caught.
     */
    public void showMessage(String msg) {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage(msg);
            b.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            b.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 真正"提交”生成订单动作的弹出对话框
    void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PodHotelOrderActivity.this);
        String message = "";
        int ensureId = R.string.Ensure;

        // For must-pay orders the message is the server tip, plus the second tip on a new line,
        // and the button reads agree. Confirming sends the save request; cancelling only closes
        // the loading dialog.
        if (mustPayFlag.equals("true")) {
            if (!TextUtils.isEmpty(mustPayTip2)) {
                message = mustPayTip + "\n" + mustPayTip2;
            } else
                message = mustPayTip;

            ensureId = R.string.agree;

        } else {
            message = "您确认提交订单吗?";
            ensureId = R.string.Ensure;
        }
        builder.setMessage(message);
        builder.setPositiveButton(ensureId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getSaveOrder();
            }
        });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissLoadingDialog();
            }
        });
        builder.show();
    }

    private void goMain() {
        // Returns to the main screen through ActivityUtils.goHome.
        ActivityUtils.goHome(this, MelsatorMainActivity_.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful save, back goes to the main screen instead of the previous one.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (orderSubmitted) {
                goMain();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * lookingAt() matches only when the result starts with "ok" in either case.
     */
    private boolean isOk(String result) {
        // The trailing ".*" makes anything after the prefix optional, so a bare "ok" also passes.
        Pattern p = Pattern.compile("[oO][kK].*");
        Matcher m = p.matcher(result);
        return m.lookingAt();
    }

    private void goSuccess() {
        // The activity finishes, so pressing back on the success screen does not return to this
        // form.
        PodHotelOrderSuccessActivity_.intentBuilder(this).orderBean(order).hotelPhone(hotelPhone).start();
        this.finish();
    }

    private void handleSaveResult(String result) {
        dismissLoadingDialog();

        if (isOk(result)) {
            // A reply "ok12345" gives order id "12345"; only the first "ok" is removed. The
            // already-paid amount is voucherMoney plus cashUsed, for example 50 + 20 = 70.0.
            String orderId = result.replaceFirst("[oO][kK]", "");
            orderSubmitted = true;

            order.setOrderId(orderId);

            order.setAlreadyPayPrice(voucherMoney + cashUsed);

            goSuccess();

        } else {
            // Any reply not starting with "ok" is shown unchanged in a dialog.
            simpleDialog_(result);
        }
    }

    @Override
    public void onDataResult(Object data) {

        // Each reply type picks the next step. Only the cash-back, save, user info and failed
        // hotel voucher branches close the loading dialog themselves.
        if (data instanceof InitOrder2Parser) {
            if ("ok".equalsIgnoreCase(data.toString())) {
                refreshEntry();
            }
        } else if (data instanceof SetVoucherParser) {
            refreshEntry();

        } else if (data instanceof SetSelfPriceParser) {
            refreshEntry();

        } else if (data instanceof SetHotelVoucherParser) {
            if ("ok".equalsIgnoreCase(data.toString())) {
                refreshEntry();
            } else {
                dismissLoadingDialog();
                showMessage(data.toString());
            }

        } else if (data instanceof SetOrderUserInfoParser) {
            dismissLoadingDialog();
            if ("ok".equalsIgnoreCase(data.toString())) {
                // 弹出确认提交对话框
                showConfirmDialog();
            }
        } else if (data instanceof SaveOrderParser) {
            // The state is lowercased before isOk, so the order id passed on is lowercase too.
            String state = ((SaveOrderParser) data).getOrderState()
                    .toLowerCase();
            handleSaveResult(state);

        } else if (data instanceof OrderEntryParser) {
            // 条目列表
            entryParser = (OrderEntryParser) data;
            // Binding runs before the cash-back request, because that request reads the card id
            // and type the binding just copied into the order.
            bindOrderEntry(entryParser.getEntryBean());
            requestCashLeft();

            // 账户可用余额
        } else if (data instanceof MyCashLeftParser) {
            dismissLoadingDialog();

            // A balance of exactly "0.0" or points payment hides the cash panel. Otherwise the
            // balance is parsed, stored for validation and shown.
            if (data.toString().equals("0.0") || isFenPay) {
                ViewUtils.setGone(cashPanel, true);
            } else {
                ViewUtils.setGone(cashPanel, false);
                cashBalance = Float.parseFloat(data.toString());
                cashBalanceText.setText(data.toString());
            }
            // 请求房间数量成功响应
        } else if (data instanceof SetOrderRoomCountParser) {
            // 清空优惠/特权券
            clearVoucher();
            // 重新计算价格
            refreshEntry();
        }

    }

    // 获取到通讯录记录后保存到对应的标签
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with a successful result reads the "data1" column of the first row of the
        // returned contact.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            // 创建内容解析者
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, new String[]{"data1"},
                    null, null, null);
            cursor.moveToFirst();
            String phone = cursor.getString(cursor.getColumnIndex("data1"));
            cursor.close();
            if (!TextUtils.isEmpty(phone)) {
                // Example: "+86 138-0000-0000" becomes "+8613800000000", then "13800000000". Any
                // number starting with "86" also loses those two digits.
                phone = phone.replaceAll(" ", "").replaceAll("-", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                } else if (phone.startsWith("86")) {
                    phone = phone.substring(2);
                }
            }
            mobileInput.setText(phone);
        }
    }

    // 订单提交校验
    boolean validateOrder(ConfirOrderBean order) {
        // 更新姓名、手机号
        updateOrderInfo();
        // Checks run in order; the first failure shows a toast and the method returns false. A
        // mobile must start with "1" and be 11 characters, so "13800000000" passes. The total is
        // read from totalText, which in points mode holds the points needed.
        if (TextUtils.isEmpty(order.getInName())) {
            Toast.makeText(this, "请添加联系人!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getMobile())) {
            Toast.makeText(this, "请添加联系方式!", Toast.LENGTH_SHORT).show();
        } else if (!order.getMobile().startsWith("1")
                || order.getMobile().length() != 11) {
            Toast.makeText(this, "请填写正确的手机号码!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(order.getPayWay())) {
            Toast.makeText(this, "请选择支付方式!", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(totalText.getText().toString()) < 0) {
            Toast.makeText(this, "请检查价格!", Toast.LENGTH_SHORT).show();
        } else if (cashBalance < cashUsed) {
            Toast.makeText(this, "请检查返现金使用金额!", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    // 减少房间数量
    @Click(R.id.reduce_room)
    void decreaseRoomCount() {
        // Both room buttons are locked while a self-price coupon is chosen. Each change sends the
        // new count, and its reply clears coupons and refetches prices.
        if (!TextUtils.isEmpty(couponNo)) {
            Toast.makeText(this, "使用特权券后不可操作!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (roomCount == 1) {
            Toast.makeText(this, "最少预订1间房", Toast.LENGTH_SHORT).show();
            return;
        }
        if (roomCount > 1) {
            roomCount--;
            roomCountText.setText("" + roomCount);
            submitRoomCount();
        }
    }

    // 增加房间数量
    @Click(R.id.make_room)
    void increaseRoomCount() {
        // The upper limit is 3 rooms; decreaseRoomCount keeps the lower limit of 1.
        if (!TextUtils.isEmpty(couponNo)) {
            Toast.makeText(this, "使用特权券后不可操作!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (roomCount == 3) {
            Toast.makeText(this, "最多预订3间房", Toast.LENGTH_SHORT).show();
            return;
        }
        if (roomCount < 3) {
            roomCount++;
            roomCountText.setText("" + roomCount);
            submitRoomCount();
        }
    }

    // 选择常用联系人
    @Click(R.id.recently_list)
    void openPassengers() {
        // Passes personId so the list can mark the current contact; the choice returns as an
        // UpdateChoosePeopleEvent.
        MyPassagersListActivity_.intentBuilder(this).withIsFromChoose(true).withId(personId).start();
    }

    // 更换 ｜关闭 联系人
    @Click(R.id.person)
    void toggleLinkman() {
        // 如果没有关闭联系人
        if (!linkmanReplaced) {
            // The first press clears the contact and shows the goLinkman view; the next press
            // restores the saved user info.
            nameInput.setText("");
            mobileInput.setText("");
            ViewUtils.setGone(findViewById(R.id.goLinkman), false);
            personButton.setImageResource(R.drawable.btn_booking_person_replace_h);
            linkmanReplaced = true;
        } else {
            loadUserInfo();
            ViewUtils.setGone(findViewById(R.id.goLinkman), true);
            personButton.setImageResource(R.drawable.btn_booking_person_replace);
            linkmanReplaced = false;
        }
    }

    @Click(R.id.btn_who_to_live2_778)
    void submitOrder() {
        // Only a valid order is sent. The name and mobile go to the server with an empty email,
        // and the reply leads to the confirm dialog.
        if (validateOrder(order)) {
            setOrderUserInfo(order.getInName(), order.getMobile(), "");
        }
    }

    // 使用/取消 输入酒店券id
    @Click(R.id.get_money_channel)
    void applyHotelVoucher() {
        // While a code is applied, the click sends an empty code, which cancels it on the next
        // refresh.
        if (!hotelVoucherUsed) {
            setHotelVoucher(voucherInput.getText().toString());
        } else {
            setHotelVoucher("");
        }
    }

    // 选择优惠券
    @Click(R.id.show_how_privilege)
    void openChooseVoucher() {
        // Both coupon numbers and the room count go to the chooser; the choice returns as an
        // UpdateVouchEvent or CancelVouchEvent.
        ChooseVouchListActivity_.intentBuilder(this).setVoucherNo(privilegeNo).setVouchersepicNo(couponNo)
                .setRoomCount(roomCount).start();
    }

    // 选择卡
    @Click(R.id.how_meal)
    void openChooseCard() {
        // Preselects the current card; a new choice returns as an UpdateCardEvent.
        ChooseCardListActivity_.intent(this).setCardNo(cardNo).start();
    }

    // 查看周计划价格
    @Click(R.id.how_meal_info)
    void openWeekPrices() {
        // Uses the week prices and card name from the last bound entry.
        PodHotelOrderWeekPricesActivity_.newIntentBuilder(this)
                .setCardName(cardTypeText.getText().toString()).setWeekInfoArrayList(weekInfos).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any failure while unregistering is ignored, so destruction finishes.
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
        }
    }

    // 使用返现,计入最新的返现值
    @Click(R.id.cashLeftLayout)
    void applyCash(TextView v) {
        // Empty text resets cash-back and digit-only text is applied. Other text, such as with a
        // decimal point, is ignored, so the previous amount stays.
        String t = v.getText().toString();
        if (TextUtils.isEmpty(t)) {
            resetCash();
        } else if (TextUtils.isDigitsOnly(t)) {
            setCashAndTotalMonkey(Integer.parseInt(t));
        }
    }

    // 算出付款的最新数值
    private void setCashAndTotalMonkey(int c) {

        // Example: totalFee 248.0 and c 20 show "-20" and "228.0". Both total price and payment
        // become 228.0, replacing the calcPayment value until the next binding.
        cashUsed = c;
        cashText.setText("-" + cashUsed);
        // 总价减去返现
        float total = totalFee - cashUsed;
        totalText.setText("" + total);
        order.setTotalPrice(total);
        order.setPayment(total);
    }

    // 清空返现数据
    private void resetCash() {
        // Restores the total and payment to totalFee, the entry total less vouchers.
        cashUsed = 0;
        cashText.setText("-0");
        totalText.setText("" + totalFee);
        order.setTotalPrice(totalFee);
        order.setPayment(totalFee);
    }

    // 弹出拨打电话列表
    @Click(R.id.ContactHotelBtn)
    void showCallDialog() {

        // The first item dials the number in the tel string resource, the second dials hotelPhone.
        // Both log the same analytics event, and ACTION_CALL requires the call permission.
        String[] item = {"预订电话：4000000000",
                "门店电话：" + hotelPhone};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(item, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                if (which == 0) {
                    MobclickAgent.onEvent(PodHotelOrderActivity.this,
                            "CALL_INFO_ID");
                    Intent callIntent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + getString(R.string.tel)));
                    startActivity(callIntent);
                } else {
                    MobclickAgent.onEvent(PodHotelOrderActivity.this,
                            "CALL_INFO_ID");
                    Intent callIntent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + hotelPhone));
                    startActivity(callIntent);
                }

            }
        });
        builder.show();
    }

}
