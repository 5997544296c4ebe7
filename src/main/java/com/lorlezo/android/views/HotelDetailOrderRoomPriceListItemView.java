/*
 * Row view for one price plan of a room: it shows the plan's name, price, a bookable or full
 * toggle, the room's details and picture, and starts booking when order is tapped. bindData stores
 * the order bean, price info and source in fields that submitOrder reads later. submitOrder
 * therefore needs an earlier bindData that received a HotelAddPriceBean. loginState and every view
 * field are supplied by a subclass.
 */
package com.lorlezo.android.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodHotelOrderActivity_;
import com.lorlezo.android.activity.PodHotelVerifyPeopleCardActivity_;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.HotelAddPriceBean;
import com.lorlezo.android.beans.LoadHotelDetailPriceInfo4Bean;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class HotelDetailOrderRoomPriceListItemView extends RelativeLayout {

    TextView widthArea;

    TextView price;

    TextView bedNet;

    TextView desc;

    Context context;

    View fullRoom;

    View fullRoomDivider;

    View order;

    View orderDivider;

    TextView currencySign;

    ImageView roomPic;

    View divider;

    TextView activityName;

    View returnMoneyImage;

    View extraRoom;

    View roomDetail;


    DecimalFormat priceFormat;


    /**
     * Passed on as hotelPhone when the order activity is started for ordinary plans.
     */
    String orderSource;
    private LoadHotelDetailPriceInfo4Bean priceInfo;
    /**
     * Set only when bindData receives a HotelAddPriceBean; otherwise it keeps the value from a
     * previous bind, or null if there was none.
     */
    private HotelAddPriceBean addPrice;

    LoginStateNew loginState;

    /**
     * Shared order bean that submitOrder fills with this row's room and plan before handing it to
     * the next activity.
     */
    ConfirOrderBean confirmOrder;

    public HotelDetailOrderRoomPriceListItemView(Context context) {
        super(context);
        this.context = context;
        priceFormat = new DecimalFormat("#0.0");
    }

    public void bindData(Object addPriceObject, LoadHotelDetailPriceInfo4Bean priceInfoBean, boolean isFirst, int position, ConfirOrderBean confirmOrder1, String orderSource1) {
        confirmOrder = confirmOrder1;
        priceInfo = priceInfoBean;
        orderSource = orderSource1;

        // When the first argument is not a HotelAddPriceBean, all content binding is skipped and
        // only the divider, extra-room and detail visibility below is set.
        if (addPriceObject instanceof HotelAddPriceBean) {
            addPrice = (HotelAddPriceBean) addPriceObject;

            activityName.setText(addPrice.getActivityName());
            String str = addPrice.getImgFun();
            // The return-money image appears only when the plan's image string contains "Q".
            if (str.contains("Q")) {
                ViewUtils.setGone(returnMoneyImage, false);
            } else {
                ViewUtils.setGone(returnMoneyImage, true);
            }
            currencySign.setText(addPrice.getPpre());
            // Exactly one of the pairs order and orderDivider, or fullRoom and fullRoomDivider, is
            // visible, chosen by whether the plan can be booked.
            if (addPrice.isCanBook()) {
                ViewUtils.setGone(orderDivider, false);
                ViewUtils.setGone(order, false);
                ViewUtils.setGone(fullRoom, true);
                ViewUtils.setGone(fullRoomDivider, true);
            } else {
                ViewUtils.setGone(fullRoom, false);
                ViewUtils.setGone(fullRoomDivider, false);
                ViewUtils.setGone(order, true);
                ViewUtils.setGone(orderDivider, true);
            }
            // For O_FUN 1 the price is shown with the 积分 suffix, e.g. "200积分". Other values show
            // the bare price.
            if (addPrice.getO_FUN() == 1) {
                price.setText(addPrice.getPriceUser() + "积分");

            } else {
                price.setText(addPrice.getPriceUser());
            }

            // The Chinese labels and values are joined into two-line texts, e.g. bed type on one
            // line and network on the next.
            bedNet.setText("床型：" + priceInfoBean.getBED_TYPE() + "\n" + "上网方式：" + priceInfoBean.getNETWORK());
            widthArea.setText("床宽：" + priceInfoBean.getBED_WIDTH() + "\n" + "房间面积:" + priceInfoBean.getArea() + "平米");
            desc.setText("其他：" + priceInfoBean.getDesc());
            Picasso.with(context).load(priceInfoBean.getPic()).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(roomPic);
        }

        // The first row shows the divider and hides extraRoom, and later rows do the reverse.
        // Independently, only position 0 shows roomDetail.
        if (isFirst) {
            ViewUtils.setGone(divider, false);
            ViewUtils.setGone(extraRoom, true);
        } else {
            ViewUtils.setGone(divider, true);
            ViewUtils.setGone(extraRoom, false);
        }
        if (position == 0) {
            ViewUtils.setGone(roomDetail, false);
        } else {
            ViewUtils.setGone(roomDetail, true);
        }

    }

    // 提交
    void submitOrder() {
        // A user who isn't logged in goes to login with nothing copied. Otherwise the room and
        // plan are copied into confirmOrder. O_FUN values other than 1 and 28 go straight to the
        // order activity with orderSource. Values 1 and 28 proceed only when the stay is "1" day:
        // 28 opens card verification, 1 opens the order activity without hotelPhone. Example:
        // O_FUN 28 with stay "2" shows a toast and opens nothing.
        if (loginState.isLoggedIn()) {
            confirmOrder.setRoomType(priceInfo.getRoomType());
            confirmOrder.setRoomTypeName(priceInfo.getRoomTypeName());
            confirmOrder.setLMR_ID(addPrice.getLMR_ID());
            confirmOrder.setO_FUN(addPrice.getO_FUN());
            if (addPrice.getO_FUN() != 1 && addPrice.getO_FUN() != 28) {
                PodHotelOrderActivity_.intent(context)
                        .order(confirmOrder)
                        .hotelPhone(orderSource)
                        .start();
            } else {
                if (PodinnDefault.getStayDays().equals("1")) {
                    if (addPrice.getO_FUN() == 28) {
                        PodHotelVerifyPeopleCardActivity_.intentBuilder(context).confirOrderBean(confirmOrder).start();
                    } else {
                        PodHotelOrderActivity_.intent(context).order(confirmOrder).start();
                    }
                } else {
                    if (addPrice.getO_FUN() == 1) {
                        // The context is cast to Activity for Toaster, so this view must have been
                        // created with an Activity context.
                        Toaster.showShort((Activity) context, "积分换房只能订一天");
                    } else if (addPrice.getO_FUN() == 28) {
                        Toaster.showShort((Activity) context, "首次入住只能订一天");
                    }
                }
            }
        } else {
            PodHotelLogInActivity_.newIntentBuilder(context).start();
        }
    }
}
