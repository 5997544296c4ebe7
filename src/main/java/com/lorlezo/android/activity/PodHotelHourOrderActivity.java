/*
 * Collects the contact and arrival hour for an hour-room order and submits it. setupPage fills the
 * form from the shared preferences and orderBean, fixes the payment to pay-at-store and picks the
 * first free hour; chooseArrivalTime lets the user change that hour. submitOrder checks the inputs
 * and asks for confirmation, and the confirm button calls getSave7Order. onDataResult then opens
 * the success screen with the returned order id, or shows the reply.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.parsers.SaveOrder7Parser;
import com.lorlezo.android.request.SaveOrder7Request;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hour room order form. It shows orderBean, collects the contact's name and mobile and the arrival
 * hour (kept in PodinnDefault.currentCity, which SaveOrder7 sends as arrivalTime), and submits
 * through SaveOrder7 with pay-at-store as the payment way.
 */
public class PodHotelHourOrderActivity extends PodinnActivity
{
    TextView arrivalTimeText;
    TextView checkInHourText;
    HeadView headView;
    String hotelPhone;
    TextView hotelTitleText;
    EditText mobileInput;
    EditText nameInput;
    ConfirOrderBean orderBean;
    TextView roomTypeText;
    TextView totalPriceText;

    void setupPage()
    {
        this.headView.setTitle("钟点房提交订单");
        SharedPreferences localSharedPreferences = getPodShared();
        // A missing preference yields null, which leaves the input empty.
        this.nameInput.setText(localSharedPreferences.getString("userName", null));
        this.mobileInput.setText(localSharedPreferences.getString("userPhone", null));
        // The payment way is fixed here; this form offers no other choice.
        this.orderBean.setPayWay("0");
        this.orderBean.setPayWayName("门店支付");
        this.hotelTitleText.setText(this.orderBean.getHotelName());
        this.roomTypeText.setText(this.orderBean.getRoomTypeName());
        this.checkInHourText.setText(PodinnDefault.getInDayAndMonth2());
        this.totalPriceText.setText("" + this.orderBean.getTotalPrice());
        String[] hours = arrivalHours();
        // Defaults to the earliest free hour; when none is left the value is null, and both
        // showArrivalTime and submitOrder report that no hour is available.
        PodinnDefault.currentCity = hours.length > 0 ? hours[0] : null;
        showArrivalTime();
    }

    /**
     * The hours left in the check-in day at which the guest can arrive; the stay is a four-hour
     * window from that hour, so the last is 20.
     */
    String[] arrivalHours()
    {
        Calendar now = Calendar.getInstance();
        Calendar in = PodinnDefault.getInCalendar();
        // The dates are compared by year and day of year, so the same day in another year does not
        // count as today.
        boolean today = now.get(Calendar.YEAR) == in.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == in.get(Calendar.DAY_OF_YEAR);
        ArrayList<String> hours = new ArrayList<String>();
        // For example, on the check-in day at 14:35 the list runs from 15 to 20; on a later day it
        // runs from 0 to 20; from 20:00 on the check-in day it is empty.
        for (int hour = today ? now.get(Calendar.HOUR_OF_DAY) + 1 : 0; hour <= 20; hour++)
            hours.add(String.valueOf(hour));
        return hours.toArray(new String[hours.size()]);
    }

    void chooseArrivalTime()
    {
        final String[] hours = arrivalHours();
        String[] labels = new String[hours.length];
        // The labels add ":00", while the stored value stays the bare hour, such as "15".
        for (int i = 0; i < hours.length; i++)
            labels[i] = hours[i] + ":00";
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setTitle("到店时间");
        localBuilder.setItems(labels, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // which indexes the same hours array the labels were built from, so the chosen
                // label and the stored hour match.
                PodinnDefault.currentCity = hours[which];
                showArrivalTime();
            }
        });
        localBuilder.show();
    }

    private void showArrivalTime()
    {
        if (TextUtils.isEmpty(PodinnDefault.currentCity))
            this.arrivalTimeText.setText("今日已无可选的到店时间");
        else
            this.arrivalTimeText.setText("到店时间：" + PodinnDefault.currentCity + ":00");
    }

    void submitOrder()
    {
        this.orderBean.setInName(this.nameInput.getText().toString());
        this.orderBean.setMobile(this.mobileInput.getText().toString());
        if (TextUtils.isEmpty(this.orderBean.getInName()))
            Toast.makeText(this, "请添加联系人!", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(this.orderBean.getMobile()))
            Toast.makeText(this, "请添加联系方式!", Toast.LENGTH_SHORT).show();
        else if ((!this.orderBean.getMobile().startsWith("1")) || (this.orderBean.getMobile().length() != 11))
            Toast.makeText(this, "请填写正确的手机号码!", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(PodinnDefault.currentCity))
            Toast.makeText(this, "今日已无可选的到店时间", Toast.LENGTH_SHORT).show();
        else
        {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
            localBuilder.setMessage("您确认提交订单吗?");
            // The confirm button triggers getSave7Order; the cancel button only closes the dialog.
            localBuilder.setPositiveButton(R.string.Ensure, new PodHotelHourOrderActivity$1(this));
            localBuilder.setNegativeButton(R.string.Cancel, null);
            localBuilder.show();
        }
    }

    final void getSave7Order()
    {
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        instance.setRequest(new SaveOrder7Request(this, this.orderBean));
        instance.execute(new Void[] { null });
    }

    /**
     * A successful SaveOrder7 reply is "ok" followed by the order id; anything else is shown.
     */
    public void onDataResult(Object paramObject)
    {
        dismissLoadingDialog();
        if ((paramObject instanceof SaveOrder7Parser))
        {
            String result = paramObject.toString();
            // "(?s)" lets the dot match newlines, and "ok" is matched in any case but only at the
            // start; for example, "OK12345" passes.
            if (result != null && result.matches("(?s)[oO][kK].*"))
            {
                // Only the leading "ok" is removed; for example, "ok12345" gives the order id
                // "12345".
                this.orderBean.setOrderId(result.replaceFirst("[oO][kK]", ""));
                PodHotelOrderSuccessActivity_.intentBuilder(this).orderBean(this.orderBean).hour(true).hotelPhone(this.hotelPhone).start();
                // finish closes the form, so pressing back on the success screen does not return
                // here.
                finish();
            }
            else
                simpleDialog_(result);
        }
    }
}
