/*
 * Shows one hotel order and runs its payment and cancellation through a chain of web requests.
 * Every reply comes back to onDataResult, which branches on the parser type. Opening sends an init
 * request, and an "ok" reply to it triggers the detail request. The detail reply fills the views
 * and starts the order entry and hotel requests, whose replies supply the payment flags, the map
 * point and the phone number. Choosing a pay way sends the pay mode, and its priced reply opens
 * the pay dialog. An OrderPayEvent then goes to card payment or to an Alipay order request, and
 * either success path shows a dialog whose confirm reloads the detail.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.melsator.android.R;

import com.library.common.utils.ActivityUtils;
import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.alipay.AliPayHelper;
import com.lorlezo.android.beans.OrderEntryBean;
import com.lorlezo.android.beans.OrderManagerDetaileBean;
import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.fragment.OrderSuccessPayDialogFragment;
import com.lorlezo.android.fragment.OrderSuccessPayDialogFragment_;
import com.lorlezo.android.otto.OrderCardPaySuccessEvent;
import com.lorlezo.android.otto.OrderPayCompeleteEvent;
import com.lorlezo.android.otto.OrderPayEvent;
import com.lorlezo.android.otto.UpdateCancelOrderEvent;
import com.lorlezo.android.otto.UpdateCardEvent;
import com.lorlezo.android.otto.UpdatePayPriceEvent;
import com.lorlezo.android.otto.UpdatePayWayEvent;
import com.lorlezo.android.parsers.GetAliPayOrderParser;
import com.lorlezo.android.parsers.HotelDetailParser;
import com.lorlezo.android.parsers.InitOrderDetaileByOrderParser;
import com.lorlezo.android.parsers.OrderEntryParser;
import com.lorlezo.android.parsers.OrderManagerCancelParser;
import com.lorlezo.android.parsers.OrderManagerDetaileParser;
import com.lorlezo.android.parsers.SetPayModeParser;
import com.lorlezo.android.request.GetAliPayOrderRequest;
import com.lorlezo.android.request.GetOrderEntryRequest;
import com.lorlezo.android.request.HotelDetailRequest;
import com.lorlezo.android.request.InitOrderDetaileByOrderRequest;
import com.lorlezo.android.request.OrderManagerCancelRequest;
import com.lorlezo.android.request.OrderManagerDetaileRequest;
import com.lorlezo.android.request.SetPayModeRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.utils.PayWayUtils;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

public class MyOrderDetailActivity extends AliPayHelper  {

    HeadView headView;
    TextView hotelNameText;

    View statusView;
    TextView roomTypeText;
    TextView dateText;
    TextView reserveHourText;
    TextView bookerText;
    TextView mobileText;
    TextView totalPriceText;
    TextView depositText;
    TextView balanceText;
    View cancelLayout;
    TextView addressText;
    TextView phoneText;
    TextView orderNoText;
    View payLayout;
    View refundLayout;
    View refundHintLayout;

    /**
     * When true, the detail reply shows the refund layouts; otherwise it hides them.
     */
    boolean isPaid;
    String reserveHour;
    String orderId;
    /**
     * Selected pay way. It is replaced by choosePayWay and by UpdatePayWayEvent, and its type
     * picks the payment route in the OrderPayEvent handler.
     */
    private PayWayItemBean payWay;

    private String hotelId;
    /**
     * Price text after the "ok" prefix of the pay mode reply. It stays null until that reply
     * arrives, and both payment routes send it.
     */
    private String payPrice;
    /**
     * Set true only when the entry says the order must be paid and holiday pay is "false". Nothing
     * in this class sets it back to false.
     */
    private boolean mustPayNow;
    private String paymentModeCode;
    private boolean cardTypeIsMoney;
    private String mobile = "";
    /**
     * Night count as text, "1" until the detail reply sets it. choosePayWay and the pay dialog
     * builder parse it with Integer.parseInt.
     */
    private String stayDays = "1";
    private OrderManagerDetaileBean orderDetail;
    private float totalPrice = 0.0f;
    private String totalPriceStr = "";
    private float deposit = 0.0f;
    private String depositStr = "";
    private String cancelReason = "";
    private OrderEntryBean orderEntry;
    private OrderSuccessPayDialogFragment payDialog;
    /**
     * Route end point from the hotel reply. openMap refuses to start while it is empty.
     */
    private String baiduMapPoint;
    private String currentLocation;
    /**
     * Phone text from the hotel reply, which may hold several numbers split by "/". While it is
     * empty, callHotel does nothing.
     */
    private String hotelTel = "";

    MyLocationNew locationHelper;

    /**
     * Takes PayWayUtils index 0 so payWay holds a value before any choice is made.
     */
    public MyOrderDetailActivity() {
        payWay = PayWayUtils.getPayWay(0);
    }

    /**
     * Sends the current pay way type with the order id. The SetPayModeParser branch of
     * onDataResult takes the price from the reply and opens the pay dialog.
     */
    private void setPayMode() {
        showLoadingDialog();
        SetPayModeRequest req = new SetPayModeRequest(this, payWay.getPayWayType(), orderId);
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        wsUtil.setRequest(req);
        wsUtil.execute((Void) null);
    }

    /**
     * Shows no loading dialog itself. A caller that needs one shows it, and the OrderEntryParser
     * branch dismisses it.
     */
    private void loadOrderEntry() {
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        GetOrderEntryRequest req = new GetOrderEntryRequest(this);
        wsUtil.setRequest(req);
        wsUtil.execute((Void) null);
    }

    /**
     * First request when the screen opens. An ok reply goes on to loadOrderDetail; any other reply
     * text is toasted.
     */
    private void initOrderDetail() {
        showLoadingDialog();
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        InitOrderDetaileByOrderRequest req = new InitOrderDetaileByOrderRequest(this, mobile, orderId);
        wsUtil.setRequest(req);
        wsUtil.execute((Void) null);
    }

    /**
     * Also used to refresh after a successful payment. Each reply to it re-sends the order entry
     * and hotel requests.
     */
    final void loadOrderDetail() {
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        OrderManagerDetaileRequest orderRequest = new OrderManagerDetaileRequest(this, mobile, orderId);
        wsUtil.setRequest(orderRequest);
        wsUtil.execute((Void) null);
    }

    /**
     * Needs hotelId from the detail reply. It shows no loading dialog, and its reply branch does
     * not dismiss one.
     */
    private void loadHotelDetail() {
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        HotelDetailRequest req = new HotelDetailRequest(this, hotelId);
        wsUtil.setRequest(req);
        wsUtil.execute((Void) null);
    }

    /**
     * Sends the deposit text and the cancel reason with the order. The reply is shown in a dialog
     * whose confirm returns to the order list.
     */
    protected void cancelOrder() {
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        OrderManagerCancelRequest orderRequest = new OrderManagerCancelRequest(this, mobile, orderId, depositStr, cancelReason);
        wsUtil.setRequest(orderRequest);
        wsUtil.execute((Void) null);
    }

    public void onEventMainThread(UpdateCardEvent event) {
    }

    /**
     * Replaces the pay way with one built from the event fields and resends the pay mode, so the
     * price and the pay dialog follow the new choice.
     */
    public void onEventMainThread(UpdatePayWayEvent event) {
        Log.e("paul", "UpdatePayWayEvent");
        payWay = new PayWayItemBean(event.getPayWayName(), event.getPayWayTime(), event.getPayWayType());
        setPayMode();
    }

    public void onEventMainThread(OrderCardPaySuccessEvent event) {
        Log.e("paul", "OrderCardPaySuccessEvent");
        showPaySuccessDialog();
    }

    /**
     * Posts OrderPayCompeleteEvent and counts PAY_SUCCESS as soon as the dialog shows, not when it
     * is confirmed. Confirming reloads the order detail.
     */
    private void showPaySuccessDialog() {
        isPaid = false;
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("温馨提示：");
        b.setMessage("支付成功！");
        b.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadOrderDetail();
            }
        });
        b.show();
        EventBus.getDefault().post(new OrderPayCompeleteEvent());
        countEvent("PAY_SUCCESS");
    }

    public void onEventMainThread(OrderPayEvent event) {
        Log.e("paul", "OrderPayEvent");
        // Pay way types "21" and "2" go to card payment, and "31" and "3" go to Alipay. Any other
        // type does nothing. Until the order entry has arrived it is requested again instead.
        if (orderEntry == null) {
            // The entry reply only stores orderEntry and does not resume payment, so the pay event
            // must fire again once it is set.
            showLoadingDialog();
            loadOrderEntry();
            return;
        }
        if ("21".equals(payWay.getPayWayType())) {//商务卡
            payByCard(payPrice);
        } else if ("31".equals(payWay.getPayWayType())) {
            payByAlipay(payPrice);
        } else if ("2".equals(payWay.getPayWayType())) {
            payByCard(payPrice);
        } else if ("3".equals(payWay.getPayWayType())) {//支付宝
            payByAlipay(payPrice);
        }
    }

    /**
     * Opens the card payment screen with the card number, name and type from the order entry. The
     * amount sent is the price from the last pay mode reply.
     */
    private void payByCard(String price) {
        PodHotelCardPayActivity_.intent(this)
                .cardNo(orderEntry.getCardNo())
                .cardName(orderEntry.getCardTypeName())
                .cardType(orderEntry.getCardTypeID())
                .payMoney(payPrice)
                .start();
    }

    /**
     * The subject joins hotel name, "_房费", "|" and the entry's NC_CODE; e.g. hotel "A" with code
     * "X1" gives "A_房费|X1". The body is the room type name.
     */
    private void payByAlipay(String price) {
        String subject = orderEntry.getHotelName() + "_" + "房费" + "|" + orderEntry.getNC_CODE();
        String body = orderEntry.getRoomTypeName();
        WebServiceUtil wsUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        GetAliPayOrderRequest payRequest = new GetAliPayOrderRequest(this, orderId, subject, body, String.valueOf(price));
        wsUtil.setRequest(payRequest);
        wsUtil.execute((Void) null);
    }

    /**
     * Runs the helper's own completion step first, then the same success dialog that card payments
     * use.
     */
    @Override
    protected void onPayComplete() {
        super.onPayComplete();
        showPaySuccessDialog();
    }

    /**
     * The init request starts before the EventBus registration. The location is read right after
     * startLocation, so currentLocation joins whatever longitude and latitude the helper holds at
     * that moment as "longitude,latitude".
     */
    void initViews() {
        headView.setTitle("订单详情");
        orderNoText.setText("订单号：" + orderId);
        initOrderDetail();
        EventBus.getDefault().register(this);
        locationHelper.startLocation();
        currentLocation = locationHelper.getLongitude() + "," + locationHelper.getLatitude();
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        if (result instanceof OrderManagerDetaileParser) {
            // The order entry request runs alongside the hotel request. payByCard and payByAlipay
            // read orderEntry, so paying waits for it.
            loadOrderEntry();
            OrderManagerDetaileParser orderParser = (OrderManagerDetaileParser) result;
            // Only the first entry of the list is used.
            orderDetail = (OrderManagerDetaileBean) orderParser.getOrderManagerDetailelist().get(0);
            if (orderDetail != null) {
                hotelId = orderDetail.getHotel_id();
                loadHotelDetail();
                paymentModeCode = orderDetail.getPayment_mode_id_code();
                totalPriceStr = orderDetail.getTotal_price();
                // Float.parseFloat throws on null or non-numeric text, which ends this branch
                // before the loading dialog is dismissed.
                totalPrice = Float.parseFloat(totalPriceStr);
                totalPriceText.setText("" + totalPrice);//货币
                depositStr = orderDetail.getDeposit();
                deposit = Float.parseFloat(depositStr);
                depositText.setText("" + deposit);//货币
                reserveHour = orderDetail.getReserve_hour();
                reserveHourText.setText("保留时间：" + reserveHour);
                // Balance is total minus deposit; e.g. "300" and "100" show 300.0, 100.0 and a
                // balance of 200.0.
                float needPrice = totalPrice - deposit;
                balanceText.setText("" + needPrice);//货币
                hotelNameText.setText(orderDetail.getHotelName());
                String begin = orderDetail.getCheck_in_date();
                // Takes characters 5–6 and 8–9, so text laid out as yyyy-MM-dd shows as MM-dd.
                // Text shorter than ten characters throws StringIndexOutOfBoundsException.
                String startMonthDay = begin.substring(5, 7) + "-" + begin.substring(8, 10);
                String end = orderDetail.getCheck_out_date();
                String endMonthDay = end.substring(5, 7) + "-" + end.substring(8, 10);
                dateText.setText("入住时间：" + startMonthDay + "   离店时间：" + endMonthDay);
                // This night count text is the value choosePayWay and the pay dialog later parse
                // as an integer.
                stayDays = PodinnDefault.daysBetween(begin, end);
                roomTypeText.setText("房型：" + orderDetail.getRoom_type_name() + " / " + orderDetail.getRoom_quantity() + "间 / " + stayDays + "晚");
                // setGone with true hides the view, so the refund layouts show only while isPaid
                // is true.
                if (isPaid) {
                    ViewUtils.setGone(refundLayout, false);
                    ViewUtils.setGone(refundHintLayout, false);
                } else {
                    ViewUtils.setGone(refundLayout, true);
                    ViewUtils.setGone(refundHintLayout, true);
                }
                String orderStatusCode = orderDetail.getOrder_status_code();
                // Cancelling is offered only for status "0", the same status that gets the
                // before-stay background.
                if ("0".equals(orderStatusCode))
                    ViewUtils.setGone(cancelLayout, false);
                else
                    ViewUtils.setGone(cancelLayout, true);
                // A status outside "0" to "4" leaves the background unchanged.
                if ("0".equals(orderStatusCode))
                    statusView.setBackgroundResource(R.drawable.bg_i_order_list_before);//确认订单
                else if ("1".equals(orderStatusCode))
                    statusView.setBackgroundResource(R.drawable.bg_i_order_list_just);//就要入住
                else if ("2".equals(orderStatusCode))
                    statusView.setBackgroundResource(R.drawable.bg_i_order_list_finish);//已完成订单
                else if ("3".equals(orderStatusCode) || "4".equals(orderStatusCode))
                    statusView.setBackgroundResource(R.drawable.bg_i_order_list_cancel);//取消订单
                bookerText.setText("入住人：" + orderDetail.getBooker_name());
                // The init and first detail requests send an empty mobile. From here on, refresh
                // and cancel requests send the order's own mobile.
                mobile = orderDetail.getMobile();
                mobileText.setText("手机号码：" + mobile);
                addressText.setText("门店地址：" + orderDetail.getHotelAddress());
            }
            dismissLoadingDialog();
        } else if (result instanceof OrderManagerCancelParser) {
            dismissLoadingDialog();
            String bookmsg = result.toString();
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setTitle("温馨提示：");
            // Success is tested case-sensitively on the end of the reply, and any other text is
            // shown as is. Either outcome posts UpdateCancelOrderEvent and opens the order list on
            // confirm.
            if (bookmsg.endsWith("OK"))
                b.setMessage("订单取消成功！");
            else
                b.setMessage(bookmsg);
            b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    EventBus.getDefault().post(new UpdateCancelOrderEvent());
                    ActivityUtils.startActivity(MyOrderDetailActivity.this, MyOrdersListActivity_.class);
                }
            });
            b.show();
        } else if (result instanceof InitOrderDetaileByOrderParser) {
            String bookmsg = result.toString();
            // The reply counts as success only when it starts with "ok" in any letter case.
            if (isOkResponse(bookmsg))//InitOrderDetaileByOrderRequest成功后继续调用OrderManagerDetaileRequest
                loadOrderDetail();
            else {
                // Any reply that is not ok stops the chain here, so the detail, entry and hotel
                // requests are never sent.
                dismissLoadingDialog();
                Toaster.showShort(this,bookmsg);
            }

        } else if (result instanceof OrderEntryParser) {
            dismissLoadingDialog();
            orderEntry = ((OrderEntryParser) result).getEntryBean();
            if (orderEntry != null) {
                if (orderEntry.getOrderMustPay().equals("true")
                        && orderEntry.getHolidayPay().equals("false")) {
                    mustPayNow = true;
                }
                // Any value other than "1", null included, means the card is not a money card.
                if ("1".equals(orderEntry.getCardTypeIsMoney())) {
                    cardTypeIsMoney = true;
                } else cardTypeIsMoney = false;
            }
        } else if (result instanceof SetPayModeParser) {
            dismissLoadingDialog();
            if (result.toString().toLowerCase().startsWith("ok")) {
                // Drops the two-letter prefix; e.g. "OK128.00" leaves "128.00" as the price.
                payPrice = result.toString().substring(2);

                // A dialog already added is kept, not rebuilt. The new price is posted as an
                // UpdatePayPriceEvent below either way.
                if (payDialog == null || !payDialog.isAdded()) {
                    // A new dialog takes the price, the money card and must-pay flags, the night
                    // count and the current pay way.
                    payDialog = OrderSuccessPayDialogFragment_.builder().withNeedPayPrice(payPrice).withMoneyCard(cardTypeIsMoney).withEarly(mustPayNow).withTotalNight(Integer.parseInt(stayDays)).withPayWayItem(payWay).build();
                    payDialog.show(getSupportFragmentManager(), "OrderSuccessPayDialogFragment");
                }
                EventBus.getDefault().post(new UpdatePayPriceEvent(payPrice));

            }
        } else if (result instanceof HotelDetailParser) {
            HotelDetailParser detailParser = (HotelDetailParser) result;
            // Stores the map point and the phone number for openMap and callHotel. This branch
            // dismisses no loading dialog.
            baiduMapPoint = detailParser.getDetailBean().getPD_BAIDU_MAP();
            hotelTel = detailParser.getDetailBean().getPH_TEL();
            phoneText.setText("门店电话：" + detailParser.getDetailBean().getPH_TEL());
        } else if (result instanceof GetAliPayOrderParser) {
            dismissLoadingDialog();
            if (result != null && result.toString().toLowerCase().startsWith("ok")) {
                // The text after "ok" is the order string handed to startAliPay. A reply without
                // that prefix only dismisses the loading dialog.
                String payOrder = result.toString().substring(2);
                Log.i("prepay", payOrder);
                startAliPay(payOrder);
            }
        }

    }

    /**
     * lookingAt anchors the pattern at the start without needing the whole text to match. So "Ok
     * done" passes, while " ok" with a leading space does not.
     */
    private boolean isOkResponse(String bookmsg) {
        Pattern pattern = Pattern.compile("[oO][kK].*");
        return pattern.matcher(bookmsg).lookingAt();
    }

    void hotelLayout() {
        // hotelId is null until the detail reply has arrived.
        PodHotelDetailActivity_.buildIntent(this).setHotelId(hotelId).start();
    }

    /**
     * Asks for confirmation first; only the positive button sends the cancel request, and the
     * negative button just closes the dialog.
     */
    void cancelLayout() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("温馨提示：");
        b.setMessage("您是否要取消订单!");
        b.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
        b.setNegativeButton("取消", null);
        b.show();
    }

    @Override
    protected void onDestroy() {
        // Any Throwable from unregistering is swallowed, after the superclass has already run its
        // own teardown.
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {
        }
    }

    /**
     * Must-pay orders and one-night stays take PayWayUtils index 1, and longer stays take index 0;
     * e.g. 3 nights without mustPayNow picks index 0. The reply is handled like any pay mode
     * change.
     */
    void choosePayWay() {
        if (mustPayNow) {
            payWay = PayWayUtils.getPayWay(1);
        } else {
            if (Integer.parseInt(stayDays) > 1) {
                payWay = PayWayUtils.getPayWay(0);
            } else {
                payWay = PayWayUtils.getPayWay(1);
            }
        }
        setPayMode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the order list and still passes the key to the superclass, so the default
        // back handling runs too.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityUtils.startActivity(this, MyOrdersListActivity_.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    void backToOrderList() {
        ActivityUtils.startActivity(this, MyOrdersListActivity_.class);
    }

    /**
     * Needs both ends of the route. The map point comes from the hotel reply and the start point
     * from initViews.
     */
    void openMap() {
        if (TextUtils.isEmpty(baiduMapPoint) || TextUtils.isEmpty(currentLocation)) {
            Toaster.showShort(this,"未获取到位置");
            return;
        }
        PodHotelMapRoutePlanActivity_.intentBuilder_(this).withStartLocation(currentLocation).withEndLocation(baiduMapPoint).start();
    }

    void onCallClick() {
        callHotel();
    }


    public void callHotel() {
        // Returns without any message when no phone number is known.
        if (TextUtils.isEmpty(hotelTel)) {

            return;
        }
        String phonenum = hotelTel;
        // only the first number is dialed when several are separated by "/"
        if (phonenum.contains("/")) {
            phonenum = phonenum.substring(0, phonenum.indexOf("/"));
        }
        final String phoneNumber = phonenum;
        AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("\n您确认拨打 " + phonenum + " 吗?\n");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // If the text starts with "/", the cut leaves an empty number, so a toast replaces the
        // dialog.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toaster.showShort(this,"未获取到门店电话");
        } else {
            builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly rather than opening the dialer, and
                    // Android requires the CALL_PHONE permission for it.
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }

}
