/*
 * Shows a finished hotel booking and lets the user pay any amount still owed. setupView fills the
 * screen from orderBean, then calls requestOrderDetail, which starts a chain of server calls: an
 * ok order-detail reply requests the order entry, and that reply sets entryBean, copies the card
 * fields into orderBean and updates isEarly and isMoneyCard. Tapping the pay button picks a payWay
 * and calls submitPayMode; the ok reply gives payAmount and opens the pay dialog. EventBus events
 * then change the pay way or start card or Alipay payment, and a success on either route runs
 * showPaySuccess. Every server reply arrives in onDataResult, which branches on the parser type
 * and dismisses the loading dialog shown before the request.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ActivityUtils;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.alipay.AliPayHelper;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.OrderEntryBean;
import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.fragment.OrderSuccessPayDialogFragment;
import com.lorlezo.android.fragment.OrderSuccessPayDialogFragment_;
import com.lorlezo.android.otto.OrderCardPaySuccessEvent;
import com.lorlezo.android.otto.OrderPayCompeleteEvent;
import com.lorlezo.android.otto.OrderPayEvent;
import com.lorlezo.android.otto.UpdatePayPriceEvent;
import com.lorlezo.android.otto.UpdatePayWayEvent;
import com.lorlezo.android.parsers.GetAliPayOrderParser;
import com.lorlezo.android.parsers.InitOrderDetaileByOrderParser;
import com.lorlezo.android.parsers.OrderEntryParser;
import com.lorlezo.android.parsers.SetPayModeParser;
import com.lorlezo.android.request.GetAliPayOrderRequest;
import com.lorlezo.android.request.GetOrderEntryRequest;
import com.lorlezo.android.request.InitOrderDetaileByOrderRequest;
import com.lorlezo.android.request.SetPayModeRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.utils.PayWayUtils;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PodHotelOrderSuccessActivity extends AliPayHelper {

    /**
     * Shown as the store number in showCallDialog and dialed when the user picks that item.
     */
    String hotelPhone;
    boolean mIsNight;
    /**
     * Comes from the "orderBean" intent extra and is used with no null checks, so the activity
     * relies on that extra being supplied.
     */
    ConfirOrderBean orderBean;
    /**
     * Picks the screen filler in setupView: true uses fillSuccessInfo, false uses fillBookingInfo.
     */
    boolean mIsHour;

    /**
     * Set to "longitude,latitude" by the fill methods and passed as the route start in openMap.
     */
    private String location;
    TextView orderId;
    TextView payPrice;
    HeadView headView;
    TextView hotelName;
    TextView roomInfo;
    TextView checkInTime;
    TextView checkOutTime;
    TextView checkInPerson;
    TextView checkInPhone;
    View oneTimeRemind;
    View leftSign;
    View leftFen;
    TextView alreadyPayPrice;
    TextView payOrContinue;
    View checkOrder;
    MyLocationNew locator;

    /**
     * Set only in fillBookingInfo, so it stays 0 for hourly bookings; payOrContinue reads it to
     * choose the pay way.
     */
    private int nightCount;
    /**
     * The fill methods first take this from orderBean; the OrderEntryParser branch can later set
     * it to true but never back to false.
     */
    private boolean isEarly;
    /**
     * The fill methods first take this from orderBean; the OrderEntryParser branch then sets it to
     * true or false. It is passed to the pay dialog.
     */
    private boolean isMoneyCard;
    /**
     * The text after "ok" in the SetPayMode reply; for example, "ok128.00" gives "128.00". It is
     * used by the pay dialog, goCardPay, requestAliPayOrder and showPaySuccess.
     */
    private String payAmount;
    /**
     * Its type is sent by submitPayMode and decides which route OrderPayEvent takes. payOrContinue
     * and UpdatePayWayEvent replace it.
     */
    private PayWayItemBean payWay = PayWayUtils.getPayWay(0);

    /**
     * Kept so that a second SetPayMode reply updates the open dialog through an event rather than
     * stacking a new one on top.
     */
    private OrderSuccessPayDialogFragment payDialog;
    private OrderEntryBean entryBean;

    /**
     * The reply comes back as a SetPayModeParser in onDataResult, which dismisses the loading
     * dialog shown here.
     */
    private void submitPayMode() {
        showLoadingDialog();
        SetPayModeRequest request = new SetPayModeRequest(this, payWay.getPayWayType(), orderBean.getOrderId());
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        webServiceUtil.setRequest(request);
        webServiceUtil.execute(new Void[]{null});
    }

    private void requestAliPayOrder(String orderId, String price) {
        // Needs entryBean, which is set only by the OrderEntryParser reply; until then the
        // order entry is requested again and no Alipay order is made.
        if (entryBean == null) {
            showLoadingDialog();
            requestOrderEntry();
            return;
        }
        // Example: hotel name "H" and NC code "C1" give "H_房费|C1".
        String gpName = entryBean.getHotelName() + "_" + "房费" + "|" + entryBean.getNC_CODE();
        String productName = entryBean.getRoomTypeName();

        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webServiceUtil.setRequest(new GetAliPayOrderRequest(this, orderId, gpName, productName, String.valueOf(price)));
        webServiceUtil.execute(new Void[]{null});
    }

    /**
     * Shows no loading dialog itself; callers show one, and the OrderEntryParser branch dismisses
     * it.
     */
    private void requestOrderEntry() {
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new GetOrderEntryRequest(this));
        webServiceUtil.execute(new Void[]{null});
    }

    /**
     * lookingAt() matches only when the text starts with "ok" in any letter case, like the
     * startsWith checks in onDataResult.
     */
    private boolean isOkResult(String result) {
        Pattern p = Pattern.compile("[oO][kK].*");
        Matcher m = p.matcher(result);
        return m.lookingAt();
    }

    /**
     * The single callback for every WebServiceUtil reply. super runs first, then exactly one
     * branch matches the parser's class.
     */
    @Override
    public void onDataResult(final Object baseBean) {
        super.onDataResult(baseBean);
        if (baseBean instanceof SetPayModeParser) {
            dismissLoadingDialog();
            // The match ignores case, so "OK5" also counts. substring(2) drops the prefix: a bare
            // "ok" gives an empty payAmount.
            if (baseBean.toString().toLowerCase().startsWith("ok")) {
                payAmount = baseBean.toString().substring(2);
                // If the dialog is already added, no new one is built; the UpdatePayPriceEvent
                // below is what updates its price.
                if (payDialog != null && payDialog.isAdded()) {
                } else {
                    payDialog = OrderSuccessPayDialogFragment_.builder().withNeedPayPrice(payAmount).withMoneyCard(isMoneyCard).withEarly(isEarly).withTotalNight(nightCount).withPayWayItem(payWay).build();
                    payDialog.show(getSupportFragmentManager(), "OrderSuccessPayDialogFragment");
                }
                EventBus.getDefault().post(new UpdatePayPriceEvent(payAmount));
            }
        } else if (baseBean instanceof InitOrderDetaileByOrderParser) {
            InitOrderDetaileByOrderParser result = (InitOrderDetaileByOrderParser) baseBean;
            // On an ok result the loading dialog from requestOrderDetail stays up until the
            // OrderEntryParser branch dismisses it.
            boolean b = isOkResult(result.toString());
            if (b) {
                requestOrderEntry();
            } else {
                dismissLoadingDialog();
            }
        } else if (baseBean instanceof OrderEntryParser) {
            dismissLoadingDialog();
            OrderEntryParser parser = (OrderEntryParser) baseBean;
            // Overwritten even when null. A null entryBean makes a later requestAliPayOrder ask
            // for the entry again instead of paying.
            entryBean = parser.getEntryBean();
            if (entryBean != null) {

                orderBean.setCardName(entryBean.getCardTypeName());
                orderBean.setCardTypeID(entryBean.getCardTypeID());
                orderBean.setCardID(entryBean.getCardNo());

                if (!TextUtils.isEmpty(entryBean.getFlmID())) {
                    isEarly = true;
                }
                // Only "1" marks a money card; any other value, including null, clears the flag.
                if("1".equals(entryBean.getCardTypeIsMoney())){
                    isMoneyCard = true;
                }else{
                    isMoneyCard = false;
                }
            }
        } else if (baseBean instanceof GetAliPayOrderParser) {
            dismissLoadingDialog();
            if (baseBean != null && baseBean.toString().toLowerCase().startsWith("ok")) {
                // Drops the two-letter "ok" prefix; the rest is the parameter string handed to
                // startAliPay().
                String payParameter = baseBean.toString().substring(2);
                Log.i("prepay", payParameter);
                startAliPay(payParameter);
            }
        }
    }

    /**
     * Runs from onViewChanged once the views are bound and the extras injected. The screen is
     * filled before the server chain starts.
     */
    void setupView() {
        if (mIsHour) {
            fillSuccessInfo();
        } else {
            fillBookingInfo();
        }
        requestOrderDetail();

        countEvent("ORDER_INFO_ID");
    }

    private void requestOrderDetail() {
        showLoadingDialog();
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new InitOrderDetaileByOrderRequest(this, "", orderBean.getOrderId()));
        webServiceUtil.execute(new Void[]{null});
    }

    /**
     * Fills the nightly-booking screen. The stay length comes from PodinnDefault, not orderBean;
     * for example, "2" gives nightCount 2 and "… / 2晚" in the room line.
     */
    private void fillBookingInfo() {
        headView.setTitle("预订成功");

        nightCount = Integer.parseInt(PodinnDefault.getStayDays());

        orderId.setText("订单号：" + orderBean.getOrderId());
        payPrice.setText(String.valueOf(orderBean.getPayment()));
        hotelName.setText(orderBean.getHotelName());
        roomInfo.setText("房型：" + orderBean.getRoomTypeName() + " / " + orderBean.getRoomCount() + "间" + " / "
                + PodinnDefault.getStayDays() + "晚");
        checkInTime.setText("入住时间：" + PodinnDefault.getInDayAndMonth2());
        checkOutTime.setText("离店时间：" + PodinnDefault.getLeaveDayAndMonth2());
        checkInPerson.setText("入住人：" + orderBean.getInName());
        checkInPhone.setText("手机号码：" + orderBean.getMobile());
        isMoneyCard = orderBean.isMoneyCard();
        isEarly = orderBean.isEarly();

        // With split payment the owed part from getNeedFen is shown, and the button is relabeled
        // so payOrContinue goes home instead of paying. Otherwise the amount already paid is shown
        // and leftFen is hidden.
        if (orderBean.isFenPay()) {
            ViewUtils.setGone(leftSign, true);
            alreadyPayPrice.setText(orderBean.getNeedFen());
            payOrContinue.setText("继续预订");
            payOrContinue.setBackgroundResource(R.drawable.white_green_button_selector);
        } else {
            alreadyPayPrice.setText(orderBean.getAlreadyPayPrice() + "");
            ViewUtils.setGone(leftFen, true);
        }
        // ViewUtils.setGone(view, true) hides a view, so the oneTimeRemind view shows only for
        // brand 0.
        if (orderBean.getBrand() == 0) {
            ViewUtils.setGone(oneTimeRemind, false);
        } else {
            ViewUtils.setGone(oneTimeRemind, true);
        }
        // The coordinates are read right after startLocation, so location holds whatever the
        // locator has at that moment.
        locator.startLocation();
        location = locator.getLongitude() + "," + locator.getLatitude();
    }

    /**
     * Fills the hourly-booking screen. The button is always set to the continue label and
     * checkOrder is hidden, and nightCount is left at 0.
     */
    private void fillSuccessInfo() {
        headView.setTitle("钟点房预订成功");

        orderId.setText("订单号：" + orderBean.getOrderId());
        payPrice.setText(String.valueOf(orderBean.getPayment()));
        hotelName.setText(orderBean.getHotelName());
        roomInfo.setText("房型：" + orderBean.getRoomTypeName() + " / " + orderBean.getRoomCount() + "间");
        checkInTime.setText("入住时间：" + PodinnDefault.getInDayAndMonth2());

        if (!TextUtils.isEmpty(PodinnDefault.currentCity)) {
            // The window is built from currentCity read as an hour; for example, "14" gives "14 :
            // 00-18 : 00".
            checkOutTime.setText(PodinnDefault.currentCity + " : 00-" + (Integer.parseInt(PodinnDefault.currentCity)+4) + " : 00");
        }
        checkInPerson.setText("入住人：" + orderBean.getInName());
        checkInPhone.setText("手机号码：" + orderBean.getMobile());
        isMoneyCard = orderBean.isMoneyCard();
        isEarly = orderBean.isEarly();

        payOrContinue.setText("继续预订");
        payOrContinue.setBackgroundResource(R.drawable.white_green_button_selector);

        alreadyPayPrice.setText(orderBean.getAlreadyPayPrice() + "");
        ViewUtils.setGone(leftFen, true);
        ViewUtils.setGone(checkOrder, true);

        if (orderBean.getBrand() == 0) {
            ViewUtils.setGone(oneTimeRemind, false);
        } else {
            ViewUtils.setGone(oneTimeRemind, true);
        }
        locator.startLocation();
        location = locator.getLongitude() + "," + locator.getLatitude();
    }

    /**
     * Pays only while the button reads "去支付"; any other label sends the user home. Pay way 1 is
     * used for early orders and for a single night; 0 is used for more than one night. For
     * example, 3 nights and not early gives 0.
     */
    void payOrContinue() {
        if (payOrContinue.getText().toString().equals("去支付")) {
            if (isEarly) {
                payWay = PayWayUtils.getPayWay(1);
            } else if (nightCount > 1) {
                payWay = PayWayUtils.getPayWay(0);
            } else {
                payWay = PayWayUtils.getPayWay(1);
            }
            submitPayMode();
        } else {
            ActivityUtils.goHome(PodHotelOrderSuccessActivity.this, MelsatorMainActivity_.class);
        }
    }

    public void onEventMainThread(OrderCardPaySuccessEvent event) {
        Log.e("dana", "OrderCardPaySuccessEvent");
        showPaySuccess();
    }

    /**
     * Sends the newly chosen way back to the server. Its ok reply sets a new payAmount and posts
     * UpdatePayPriceEvent to the dialog that is already open.
     */
    public void onEventMainThread(UpdatePayWayEvent event) {
        Log.e("dana", "UpdatePayWayEvent");
        payWay = new PayWayItemBean(event.getPayWayName(), event.getPayWayTime(), event.getPayWayType());
        submitPayMode();
    }

    /**
     * Types "21" and "2" go to card payment, "31" and "3" go to Alipay, and any other type does
     * nothing.
     */
    public void onEventMainThread(OrderPayEvent event) {
        Log.e("dana", "OrderPayEvent");
        if ("21".equals(payWay.getPayWayType())) {
            //会员卡支付
            goCardPay(payAmount);
        } else if ("31".equals(payWay.getPayWayType())) {
            //支付宝支付
            requestAliPayOrder(orderBean.getOrderId(), payAmount);
        } else if ("2".equals(payWay.getPayWayType())) {
            //会员卡支付
            goCardPay(payAmount);
        } else if ("3".equals(payWay.getPayWayType())) {
            //支付宝支付
            requestAliPayOrder(orderBean.getOrderId(), payAmount);
        }
    }

    /**
     * Uses the card number, name and type that the OrderEntryParser branch copied into orderBean.
     */
    private void goCardPay(String payAmount) {
        PodHotelCardPayActivity_.intent(this)
                .cardNo(orderBean.getCardID())
                .cardName(orderBean.getCardName())
                .cardType(orderBean.getCardTypeID())
                .payMoney(payAmount)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the onEventMainThread handlers; EventBus calls these on the main thread.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any Throwable from unregister is swallowed, so onDestroy always completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {

        }
    }

    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        showPaySuccess();
    }

    /**
     * Adds the payment to the screen totals. Example: payAmount "100", already paid 50 and payment
     * 300 show "150.0" paid and "200.0" left. Relabeling the button makes later taps go home
     * instead of paying again.
     */
    private void showPaySuccess() {
        float price = Float.parseFloat(payAmount) + orderBean.getAlreadyPayPrice();
        alreadyPayPrice.setText(price + "");
        payPrice.setText(String.valueOf(orderBean.getPayment() - Float.parseFloat(payAmount)));
        payOrContinue.setText("继续预订");
        payOrContinue.setBackgroundResource(R.drawable.white_green_button_selector);
        EventBus.getDefault().post(new OrderPayCompeleteEvent());
        countEvent("PAY_SUCCESS");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityUtils.goHome(PodHotelOrderSuccessActivity.this, MelsatorMainActivity_.class);
        }
        // The key is still passed on to the superclass after goHome runs.
        return super.onKeyDown(keyCode, event);
    }

    void goToMain() {
        ActivityUtils.goHome(this, MelsatorMainActivity_.class);
    }

    /**
     * The route runs from the captured location to orderBean's PD_BAIDU_MAP value.
     */
    void openMap() {
        PodHotelMapRoutePlanActivity_.intentBuilder_(this)
                .withStartLocation(location)
                .withEndLocation(orderBean.getPD_BAIDU_MAP())
                .start();
    }

    /**
     * needPay is true while the button still reads "去支付". finish() removes this screen after the
     * detail screen starts.
     */
    void openOrderDetail() {
        boolean isNeedPay = payOrContinue.getText().toString().equals("去支付");
        MyOrderDetailActivity_.createIntentBuilder(this)
                .orderId(orderBean.getOrderId())
                .needPay(isNeedPay)
                .start();
        finish();
    }

    /**
     * Item 0 dials R.string.tel and any other item dials hotelPhone. ACTION_CALL dials directly
     * and needs the CALL_PHONE permission.
     */
    void showCallDialog() {
        String[] items = new String[]{"预订电话：4000000000", "门店电话：" + hotelPhone};
        AlertDialog.Builder build1 = new AlertDialog.Builder(this);
        build1.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent;
                if (which == 0) {
                    MobclickAgent.onEvent(PodHotelOrderSuccessActivity.this, "CALL_INFO_ID");
                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.tel)));
                    startActivity(intent);
                } else {
                    MobclickAgent.onEvent(PodHotelOrderSuccessActivity.this, "CALL_INFO_ID");
                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hotelPhone));
                    startActivity(intent);
                }
            }
        });
        build1.show();
    }
}
