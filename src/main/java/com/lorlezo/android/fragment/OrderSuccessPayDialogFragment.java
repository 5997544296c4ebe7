/*
 * Shows the pay dialog after an order succeeds. It holds the price and the chosen pay way and
 * shows them in three text views. It registers on the default EventBus in onCreate and unregisters
 * in onDestroy, and its handlers update those views or close the dialog. Pay posts an
 * OrderPayEvent, choosing a pay way opens ChoosePayWayActivity_ with the order's flags, and an
 * OrderPayCompeleteEvent dismisses the dialog. The fields are filled and the views bound by the
 * OrderSuccessPayDialogFragment_ subclass.
 */
package com.lorlezo.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.ChoosePayWayActivity_;
import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.otto.OrderPayCompeleteEvent;
import com.lorlezo.android.otto.OrderPayEvent;
import com.lorlezo.android.otto.UpdatePayPriceEvent;
import com.lorlezo.android.otto.UpdatePayWayEvent;

import de.greenrobot.event.EventBus;

public class OrderSuccessPayDialogFragment extends DialogFragment {
	boolean moneyCard;
	PayWayItemBean payWayItem;
	String needPayPrice;
	boolean early;
	int totalNight;
	TextView payPriceView;
	TextView payWayNameView;
	TextView payWayTimeView;

	public void onEventMainThread(UpdatePayWayEvent event) {
		Log.e("robin", "UpdatePayWayEvent");
		// The stored item is replaced as well as the labels, so a later choosePayWay passes the
		// newly chosen type.
		payWayItem = new PayWayItemBean(event.getPayWayName(),
				event.getPayWayTime(), event.getPayWayType());
		payWayNameView.setText(event.getPayWayName());
		payWayTimeView.setText(event.getPayWayTime());
	}

	public void onEventMainThread(UpdatePayPriceEvent event) {
		Log.e("robin", "UpdatePayPriceEvent");
		payPriceView.setText(event.getPayPrice());
	}

	public void onEventMainThread(OrderPayCompeleteEvent event) {
		Log.e("robin", "OrderPayCompeleteEvent");
		dismiss();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any error from unregistering is swallowed so that onDestroy still completes.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable ee) {
		}
	}

	/**
	 * Dereferences payWayItem and all three views, so it needs a payWayItemBean argument or an
	 * earlier UpdatePayWayEvent, and views that were found.
	 */
	void refreshPayInfo() {
		payPriceView.setText(needPayPrice);
		payWayNameView.setText(payWayItem.getPayWayName());
		payWayTimeView.setText(payWayItem.getPayWayTime());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog uses the custom theme with no title bar; its content is the view the subclass
		// inflates.
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	void showMessage(final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("温馨提示：");
		// Only "OK" shows the fixed cancel-success text instead.
		if ("OK".equals(message)) {
			builder.setMessage("订单取消成功！");
		} else {
			builder.setMessage(message);
		}
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming the message closes this whole dialog fragment, not just the
						// alert.
						dismiss();
					}
				});
		builder.show();
	}

	void cancel() {
		dismiss();
	}

	void pay() {
		// Payment itself is left to subscribers of OrderPayEvent; this dialog stays open until an
		// OrderPayCompeleteEvent arrives.
		EventBus.getDefault().post(new OrderPayEvent());
	}

	void choosePayWay() {
		// Sends the current pay-way type and the flags read from the arguments to the pay-way
		// picker.
		ChoosePayWayActivity_.intentBuilder(this)
				.setPayWayType(payWayItem.getPayWayType()).setMoneyCard(moneyCard).setEarly(early)
				.setTotalNight(totalNight).start();
	}
}
