/*
 * Shows one member card whose details arrive as intent extras, and offers two ways to upgrade it:
 * with points or with money paid through Alipay. showCardInfo fills the views and asks the server
 * whether an upgrade exists. Every server reply comes back through onDataResult, which picks a
 * branch by the parser type of the result. The money path runs in order: MemberCardUpdateRequest
 * returns an order number, that number is kept in outTradeNo, and GetAliPayOrderRequest turns it
 * into the text passed to startAliPay. The overrides of getOutTradeNo and showUpgradeSuccess give
 * AliPayHelper the order number and the success dialog.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.alipay.AliPayHelper;
import com.lorlezo.android.beans.UpdateCardBean;
import com.lorlezo.android.otto.CardUpdateSuccessEvent;
import com.lorlezo.android.parsers.CardUpdateByFenParser;
import com.lorlezo.android.parsers.CardUpdateJudgeParser;
import com.lorlezo.android.parsers.GetAliPayOrderParser;
import com.lorlezo.android.parsers.MemberCardUpdateParser;
import com.lorlezo.android.request.CardUpdateByFenRequest;
import com.lorlezo.android.request.CardUpdateJudgeRequest;
import com.lorlezo.android.request.GetAliPayOrderRequest;
import com.lorlezo.android.request.MemberCardUpdateRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMemberCardDetailActivity extends AliPayHelper {
    /**
     * cardNo and cardType identify the card in every request below; this field and the five
     * strings after it are filled by readExtras in MyMemberCardDetailActivity_ before the views
     * are bound.
     */
    String cardNo;

    String cardType;

    String cardPriceName;

    String cardDesc;

    String priceShort;

    String cardTypeName;

    ListView cardList;

    TextView cardIdText;

    TextView currentCardNameText;

    HeadView headView;

    View updateCardInfoLayout;

    TextView cardDescText;

    TextView updateCardDescText;

    TextView cardNameText;

    TextView priceShortText;

    TextView updateCardNameText;

    TextView updateByFenButton;

    TextView updateByMoneyButton;

    /**
     * Starts true, so the points button works until a judge reply carries exactly "false".
     */
    private boolean canUpdateFen = true;
    /**
     * Empty until a money upgrade returns an order number, and null after a reply that
     * extractOrderId rejects; getOutTradeNo returns it as it stands.
     */
    private String outTradeNo = "";
    /**
     * Set only by a judge reply that has upgrade data, and sent as the amount in
     * requestAliPayOrder.
     */
    private String needMoney = "";

    /**
     * Each request method sets its request on the shared WebServiceUtil instance before execute.
     * This one's reply arrives in onDataResult as a CardUpdateJudgeParser.
     */
    private void requestUpdateJudge() {
        showLoadingDialog();
        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        webUtil.setRequest(new CardUpdateJudgeRequest(this, cardNo, cardType));
        webUtil.execute((Void) null);
    }

    /**
     * Reached only from the confirm dialog in confirmFenUpdate; the reply arrives as a
     * CardUpdateByFenParser.
     */
    final void requestUpdateByFen() {
        showLoadingDialog();
        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        webUtil.setRequest(new CardUpdateByFenRequest(this, cardNo, cardType));
        webUtil.execute((Void) null);
    }

    /**
     * Reached from confirmMoneyUpdate; the reply is a MemberCardUpdateParser whose text should
     * carry the order number.
     */
    final void requestMemberCardUpdate() {
        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webUtil.setRequest(new MemberCardUpdateRequest(this, cardNo, cardType));
        webUtil.execute((Void) null);
    }

    /**
     * Runs from onViewChanged, after every view field below has been looked up, and ends by
     * starting the upgrade check.
     */
    void showCardInfo() {
        headView.setTitle(cardPriceName);
        cardDescText.setText(cardDesc);
        cardNameText.setText(cardTypeName);
        priceShortText.setText(priceShort);
        cardIdText.setText("卡号：" + cardNo);
        currentCardNameText.setText(cardPriceName);
        requestUpdateJudge();
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        dismissLoadingDialog();
        // With no upgrade target or price info, the upgrade section is hidden, and canUpdateFen
        // and needMoney keep their earlier values.
        if (result instanceof CardUpdateJudgeParser) {
            UpdateCardBean updateCardBean = ((CardUpdateJudgeParser) result).getUpdateCardBean();
            if (updateCardBean.getToCardInfo() == null || updateCardBean.getUInfo() == null) {
                ViewUtils.setGone(updateCardInfoLayout, true);
            } else {
                ViewUtils.setGone(updateCardInfoLayout, false);

                updateCardDescText.setText(updateCardBean.getToCardInfo().getCARD_DESC());
                updateCardNameText.setText(updateCardBean.getToCardInfo().getCARD_PRICE_DESC());
                // Any value except the exact string "false", such as "False", keeps the points
                // upgrade enabled; a null value throws a NullPointerException.
                canUpdateFen = !updateCardBean.getCanUpdateFen().equals("false");

                if (!canUpdateFen) {
                    updateByFenButton.setBackgroundResource(R.color.my_card_detail_fen_update_disable);
                } else {
                    updateByFenButton.setBackgroundResource(R.drawable.white_green_button_selector);
                }
                // The int cast keeps only the whole part, so a need of 99.5 would be labelled 99.
                updateByFenButton.setText((int) updateCardBean.getUInfo().getNeedFen() + "积分升级");
                updateByMoneyButton.setText((int) updateCardBean.getUInfo().getNeedMoney() + "元现金升级");
                // needMoney keeps the value without the cast, and that value is what
                // requestAliPayOrder sends.
                needMoney = updateCardBean.getUInfo().getNeedMoney() + "";
            }

        } else if (result instanceof CardUpdateByFenParser) {
            final String resultText = result.toString();
            // Uses lookingAt(), so only a reply that starts with "ok" in any case counts as
            // success.
            if (isOkResponse(resultText)) {
                // Only the button posts CardUpdateSuccessEvent and closes the screen. Dismissing
                // the dialog another way leaves this activity open and posts nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示：");
                builder.setMessage("兑换成功，您已完成卡升级，感谢您的支持。");
                builder.setPositiveButton("查看我的会员卡", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new CardUpdateSuccessEvent());
                        finish();
                    }
                });
                builder.show();

            } else {
                // On failure the server's reply text is shown as the message.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示：");
                builder.setMessage(resultText);
                builder.setPositiveButton("确定", null);
                builder.show();
            }
        } else if (result instanceof MemberCardUpdateParser) {
            String resultText = result.toString();
            // Unlike isOkResponse, only an uppercase "OK" is accepted here, so a reply of "ok123"
            // gives null and the toast.
            outTradeNo = extractOrderId(resultText);
            if (outTradeNo != null) {
                // The loading dialog was dismissed above, so requestAliPayOrder shows it again.
                requestAliPayOrder(outTradeNo);
                Log.i("orderId",outTradeNo);
            } else {
                Toast.makeText(MyMemberCardDetailActivity.this,
                        "获取订单号失败，请重新！", Toast.LENGTH_SHORT).show();
            }
        }else if (result instanceof GetAliPayOrderParser) {
            dismissLoadingDialog();
            // Any case of "ok" passes here; any other reply ends the payment path with no message
            // to the user.
            if (result != null && result.toString().toLowerCase().startsWith("ok")) {
                // the text after the leading "ok" is the prepared payment order
                String prepay = result.toString().substring(2);
                Log.i("prepay",prepay);
                startAliPay(prepay);
            }
        }
    }

    /**
     * Uppercase "OK" counts only at the start of the text; the first two characters are then
     * stripped. For example, "OK12345" gives "12345". Text not starting with "OK" gives null.
     */
    private static String extractOrderId(String text) {
        if (text.startsWith("OK")) {
            return text.substring(2, text.length());
        }
        else {
            return null;
        }

    }

    /**
     * Sends the order number, two fixed label texts and needMoney from the last judge reply.
     */
    private void requestAliPayOrder(String orderId) {
        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webUtil.setRequest(new GetAliPayOrderRequest(this, orderId,"示例会员卡升级","示例会员卡升级",String.valueOf(needMoney)));
        webUtil.execute((Void) null);
    }

    /**
     * Examples: "Ok, done" and "OK" give true, "not ok" gives false.
     */
    private boolean isOkResponse(String text) {
        Pattern pattern = Pattern.compile("[oO][kK].*");
        Matcher matcher = pattern.matcher(text);
        return matcher.lookingAt();
    }

    /**
     * When canUpdateFen is false a tap does nothing and shows nothing. Otherwise the upgrade
     * request runs only from the positive button.
     */
    void confirmFenUpdate() {
        if (canUpdateFen) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示：");
            builder.setMessage("温馨提醒：一旦升级不可回退，是否确定升级？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    requestUpdateByFen();
                }
            });

            builder.show();
        }
    }

    /**
     * No flag is checked, so the money upgrade is always offered.
     */
    void confirmMoneyUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("温馨提醒：一旦升级不可回退，是否确定升级？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                requestMemberCardUpdate();
            }
        });

        builder.show();
    }

    @Override
    protected void showUpgradeSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("升级成功！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EventBus.getDefault().post(new CardUpdateSuccessEvent());
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected String getOutTradeNo() {
        return outTradeNo;
    }
}
