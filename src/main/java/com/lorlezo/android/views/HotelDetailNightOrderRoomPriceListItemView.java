/*
 * Shows one room's night price row and starts an order from it. bind stores the beans, writes the
 * room name and prices, and chooses which price views are visible. startOrder then fills the
 * shared ConfirOrderBean from the stored beans and opens the order screen, or opens the login
 * screen when the user is logged out. bind must run before startOrder.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodHotelNightOrderActivity_;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.HotelSelfPricePDetailBean;
import com.lorlezo.android.beans.LoadHotelSelfPriceBean;
import com.lorlezo.android.tools.LoginStateNew;

import java.text.DecimalFormat;

public class HotelDetailNightOrderRoomPriceListItemView extends RelativeLayout {

	TextView roomNameText;

	View noVoucherView;

	View noVoucherLabel;

	View voucherView;

	View voucherLabel;

	TextView listPriceText;

	TextView voucherPriceText;

	LoginStateNew loginState;

	Context context;
	/**
	 * Formats to one decimal place, so 99 becomes "99.0".
	 */
	DecimalFormat priceFormat;
	private LoadHotelSelfPriceBean roomPriceBean;
	private HotelSelfPricePDetailBean priceDetailBean;
	ConfirOrderBean confirOrder;
	String orderTag;

	public HotelDetailNightOrderRoomPriceListItemView(Context context) {
		super(context);
		this.context = context;
		priceFormat = new DecimalFormat("#0.0");
	}

	// 绑定数对象并调整UI显示
	public void bind(LoadHotelSelfPriceBean roomPriceBean,
			HotelSelfPricePDetailBean priceDetailBean,
			ConfirOrderBean confirOrder, String orderTag) {
		this.confirOrder = confirOrder;
		this.orderTag = orderTag;
		this.roomPriceBean = roomPriceBean;
		this.priceDetailBean = priceDetailBean;
		roomNameText.setText(roomPriceBean.getRoomName());
		String listPriceStr = priceDetailBean.getListPrice();
		// An empty list price shows "-" and clears any strike-through set by an earlier bind.
		// Otherwise a price of "128" shows as "¥128" struck through.
		if ("".equals(listPriceStr)) {
			listPriceText.setText("-");
			listPriceText.setPaintFlags(listPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			listPriceText.setText("¥" + listPriceStr);
			listPriceText.setPaintFlags(listPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		String voucherPrice = priceDetailBean.getVoucherPrice();
         // When there is no voucher price, the list price text is also replaced by "-", and the
         // strike flag set above is left unchanged.
         if(TextUtils.isEmpty(voucherPrice)){
        	 listPriceText.setText("-");
        	showNoVoucher();
         }else{
			voucherPriceText.setText(voucherPrice);
			showVoucher();
		}

		// 没有夜间特惠套餐
		if ("0".equals(priceDetailBean.getStatus()) || TextUtils.isEmpty(voucherPrice)) {
			showNoVoucher();
		} else {
			showVoucher();
		}

	}

	// 不带夜间特惠的价格样式
	private void showNoVoucher() {
		// Makes voucherView and voucherLabel visible and hides noVoucherView and noVoucherLabel;
		// showVoucher below does the reverse.
		ViewUtils.setGone(voucherView, false);
		ViewUtils.setGone(voucherLabel, false);
		ViewUtils.setGone(noVoucherView, true);
		ViewUtils.setGone(noVoucherLabel, true);
	}

	// 带有夜间特惠的价格样式
	private void showVoucher() {
		ViewUtils.setGone(noVoucherView, false);
		ViewUtils.setGone(noVoucherLabel, false);
		ViewUtils.setGone(voucherView, true);
		ViewUtils.setGone(voucherLabel, true);
	}

	/**
	 * Prices may be decimals such as "99.5"; an empty list price counts as the voucher price. The
	 * order is always for one room.
	 */
	void startOrder() {
		if (loginState.isLoggedIn()) {
			// Float.valueOf parses the stored strings, so a list price of "128" and a voucher
			// price of "88" give a total of 88, an old price of 128 and a payment of 88. An empty
			// or non-numeric voucher price throws NumberFormatException.
			confirOrder.setTotalPrice(Float.valueOf(priceDetailBean
					.getVoucherPrice()));
			confirOrder.setOldPrice(Float.valueOf("".equals(priceDetailBean.getListPrice()) ? priceDetailBean
					.getVoucherPrice() : priceDetailBean.getListPrice()));
			confirOrder.setPayment(Float.valueOf(priceDetailBean
					.getVoucherPrice()));
			confirOrder.setRoomType(roomPriceBean.getRoomID());
			confirOrder.setRoomTypeName(roomPriceBean.getRoomName());
			confirOrder.setRoomCount("1");
			// orderTag is passed on as the hotel phone extra.
			PodHotelNightOrderActivity_.intentBuilder_(context)
					.withOrderBean(confirOrder).withHotelPhone(orderTag).start();
		} else {
			PodHotelLogInActivity_.newIntentBuilder(context).start();
		}
	}

}
