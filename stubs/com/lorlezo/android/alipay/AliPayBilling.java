package com.lorlezo.android.alipay;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay payment service, which this build does not include: every order is
 * answered unpaid. Only tests (in this package) switch paid on; a paid order is then reported to
 * the merchant's notify_url (the hotel web service's AliPayNotify), as Alipay's server does.
 */
final class AliPayBilling {

	static boolean paid = false;

	private AliPayBilling() {
	}

	static boolean pay(String orderInfo) {
		if (paid) {
			notifyPaid(orderInfo);
		}
		return paid;
	}

	private static void notifyPaid(final String orderInfo) {
		// Off the calling (main) thread, but finished before the payment is answered.
		Thread notifier = new Thread(new Runnable() {
			public void run() {
				try {
					SoapObject notice = new SoapObject("http://tempuri.org/", "AliPayNotify");
					notice.addProperty("out_trade_no", field(orderInfo, "out_trade_no"));
					notice.addProperty("total_fee", field(orderInfo, "total_fee"));
					notice.addProperty("trade_status", "TRADE_SUCCESS");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(notice);
					new HttpTransportSE(field(orderInfo, "notify_url")).call("http://tempuri.org/AliPayNotify", envelope);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		notifier.start();
		try {
			notifier.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static String field(String orderInfo, String name) {
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : "";
	}
}
