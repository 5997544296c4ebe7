/*
 * Order-submission screen for a night booking: it shows the hotel, dates and prices from a
 * ConfirOrderBean, collects the guest name and mobile, checks them and sends the order to a web
 * service. setupPage, run once the views are bound, restores saved user info, sets payment to the
 * in-store code, fills the labels and registers for EventBus contact updates. submitOrder checks
 * the inputs, then the confirmation dialog calls getSave5Order, and the reply reaches onDataResult
 * and handleOrderResult, which opens the success screen or shows the reply text. After a
 * successful order, isOrderConfirmed makes back open the main screen.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.otto.UpdateChoosePeopleEvent;
import com.lorlezo.android.parsers.SaveOrder5Parser;
import com.lorlezo.android.request.SaveOrder5Request;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PodHotelNightOrderActivity extends PodinnActivity
{
    ImageView bookForOtherImage;
    TextView checkInHourText;
    TextView checkOutHourText;
    HeadView headView;
    String hotelPhone;
    TextView hotelTitleText;
    TextView inWeekText;
    /**
     * Set when a success reply arrives; onKeyDown then opens the main screen on back instead of
     * only finishing.
     */
    private boolean isOrderConfirmed;
    /**
     * True while booking for someone else: both inputs are cleared and the contact-picker view is
     * disabled.
     */
    private boolean isLinkmanSwapped;
    TextView memberCouponText;
    EditText mobileInput;
    EditText nameInput;
    TextView oldPriceText;
    ConfirOrderBean orderBean;
    /**
     * Id of the person last chosen through an UpdateChoosePeopleEvent, passed to the passenger
     * list with withId; starts empty.
     */
    private String selectedPeopleId;
    TextView outWeekText;
    TextView roomTypeText;
    TextView totalPriceText;

    public PodHotelNightOrderActivity()
    {
        this.isOrderConfirmed = false;
        this.selectedPeopleId = "";
    }

    /**
     * The shown discount is old price minus total, e.g. an old price of 300.0 and a total of 258.0
     * give "-42.0"; a total above the old price gives a double minus such as "--10.0".
     */
    private void fillOrderDetails()
    {
        this.hotelTitleText.setText(this.orderBean.getHotelName());
        this.checkInHourText.setText(PodinnDefault.getInDayAndMonth2());
        this.checkOutHourText.setText(PodinnDefault.getLeaveDayAndMonth2());
        // validateOrder parses this text back into a float, so it must stay a plain number.
        this.totalPriceText.setText("" + this.orderBean.getTotalPrice());
        this.inWeekText.setText(PodinnDefault.getInWeek());
        this.outWeekText.setText(PodinnDefault.getLeaveWeek());
        this.roomTypeText.setText(this.orderBean.getRoomTypeName());
        this.oldPriceText.setText("" + this.orderBean.getOldPrice());
        float f = this.orderBean.getOldPrice() - this.orderBean.getTotalPrice();
        this.memberCouponText.setText("-" + f);
    }

    private void goToSuccess()
    {
        // The success screen gets the bean that now carries the order id; finish() takes this
        // screen off the back stack.
        PodHotelOrderSuccessActivity_.intentBuilder(this).orderBean(this.orderBean).night(true).hotelPhone(this.hotelPhone).start();
        finish();
    }

    private void handleOrderResult(String paramString)
    {
        dismissLoadingDialog();
        // a successful reply is "ok" followed by the order id
        if (isSuccessResponse(paramString))
        {
            // Removes only the first "ok" in any letter case, e.g. the reply "OK12345" gives the
            // order id "12345".
            String orderId = paramString.replaceFirst("[oO][kK]", "");
            this.isOrderConfirmed = true;
            this.orderBean.setOrderId(orderId);
            goToSuccess();
        }
        else
            simpleDialog_(paramString);
    }

    /**
     * True when the reply starts with "ok" in any letter case; lookingAt() matches only at the
     * start of the string.
     */
    private boolean isSuccessResponse(String paramString)
    {
        Pattern p = Pattern.compile("[oO][kK].*");
        Matcher m = p.matcher(paramString);
        // "Ok 1" and "okay" both count as success, while " ok" with a leading space does not.
        return m.lookingAt();
    }

    private void restoreUserInfo()
    {
        SharedPreferences localSharedPreferences = getPodShared();
        String userName = localSharedPreferences.getString("userName", null);
        String userPhone = localSharedPreferences.getString("userPhone", null);
        this.nameInput.setText(userName);
        this.mobileInput.setText(userPhone);
        // Copies the restored values into orderBean so the bean matches the inputs.
        readInputsIntoOrder();
    }

    private void returnToMain()
    {
        // Only starts the main activity; this screen is not finished here.
        startActivity(new Intent(this, MelsatorMainActivity_.class));
    }

    public void onDataResult(Object paramObject)
    {
        // Only a SaveOrder5Parser result counts as an order reply, and its toString text goes to
        // handleOrderResult; any other result just hides the loading dialog.
        if ((paramObject instanceof SaveOrder5Parser))
            handleOrderResult(paramObject.toString());
        else
            dismissLoadingDialog();
    }

    /**
     * EventBus delivers this on the main thread after setupPage registers the activity. It fills
     * both inputs from the chosen person and keeps the id for the next openPassengerList call;
     * orderBean gets the new values only when readInputsIntoOrder runs.
     */
    public void onEventMainThread(UpdateChoosePeopleEvent paramUpdateChoosePeopleEvent)
    {
        Log.e("robin", "UpdateChoosePeopleEvent");
        this.mobileInput.setText(paramUpdateChoosePeopleEvent.getMobile());
        this.nameInput.setText(paramUpdateChoosePeopleEvent.getName());
        this.selectedPeopleId = paramUpdateChoosePeopleEvent.getId();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Balances the register call in setupPage.
            EventBus.getDefault().unregister(this);
        }
        catch (Throwable e)
        {
            // unregistering is best effort
        }
    }

    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        // Only request code 1 with RESULT_OK (-1) is handled; any other result leaves the mobile
        // field as it is.
        if (paramInt1 == 1)
        {
            if (paramInt2 == -1)
            {
                Uri uriContact = paramIntent.getData();
                // data1 is the contacts-provider column that holds the phone number in a phone
                // data row.
                String[] queryColumns = { "data1" };
                ContentResolver localContentResolver = getContentResolver();
                Cursor localCursor = localContentResolver.query(uriContact, queryColumns, null, null, null);
                // Only the first row of the result is read.
                localCursor.moveToFirst();
                String phone = localCursor.getString(localCursor.getColumnIndex("data1"));
                localCursor.close();
                // strip separators and the +86 / 86 country prefix from the picked number
                if (!TextUtils.isEmpty(phone))
                {
                    // E.g. "+86 1 2-3" loses its spaces and dashes to become "+86123", and then
                    // its prefix to become "123".
                    phone = phone.replaceAll(" ", "").replaceAll("-", "");
                    if (phone.startsWith("+86"))
                        phone = phone.substring(3);
                    else if (phone.startsWith("86"))
                        phone = phone.substring(2);
                }
                // An empty or null number still overwrites the field.
                this.mobileInput.setText(phone);
            }
        }
    }

    void setupPage()
    {
        this.headView.setTitle("夜销提交订单");
        restoreUserInfo();
        // Payment is set to code "0", so the payment check in validateOrder passes unless
        // something else clears it.
        this.orderBean.setPayWay("0");
        this.orderBean.setPayWayName("门店支付");
        fillOrderDetails();
        // Registered only after the views are bound, so onEventMainThread can write into the
        // inputs; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    final void getSave5Order()
    {
        // The loading dialog stays up until onDataResult or the cancel button dismisses it.
        showLoadingDialog();
        SaveOrder5Request request = new SaveOrder5Request(this, orderBean);
        WebServiceUtil instance = WebServiceUtil.getInstance();
        // The shared WebServiceUtil instance takes this request and runs it; execute gets a single
        // null Void argument.
        instance.setRequest(request);
        instance.execute(new Void[] { null });
    }

    void openPassengerList()
    {
        // Opens the passenger list in choose mode and passes the current selection id.
        MyPassagersListActivity_.intentBuilder(this).withIsFromChoose(true).withId(this.selectedPeopleId).start();
    }

    void readInputsIntoOrder()
    {
        // Runs when saved info is restored and again at the start of validateOrder, so at those
        // points the bean reflects the inputs.
        this.orderBean.setInName(this.nameInput.getText().toString());
        this.orderBean.setMobile(this.mobileInput.getText().toString());
    }

    void submitOrder()
    {
        // Nothing is sent here; only the dialog's positive button starts the request.
        if (validateOrder(this.orderBean))
            showConfirmDialog();
    }

    void toggleLinkman()
    {
        // The first press clears both inputs, disables the contact picker and shows the
        // highlighted icon; the next press restores the saved user info and undoes both.
        if (!this.isLinkmanSwapped)
        {
            this.nameInput.setText("");
            this.mobileInput.setText("");
            View linkmanView = findViewById(R.id.goLinkman);
            linkmanView.setEnabled(false);
            this.bookForOtherImage.setImageResource(R.drawable.btn_booking_person_replace_h);
            this.isLinkmanSwapped = true;
        }
        else
        {
            restoreUserInfo();
            findViewById(R.id.goLinkman).setEnabled(true);
            this.bookForOtherImage.setImageResource(R.drawable.btn_booking_person_replace);
            this.isLinkmanSwapped = false;
        }
    }

    void showConfirmDialog()
    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setMessage("您确认提交订单吗?");
        // The positive button sends the order through getSave5Order; the negative button only
        // dismisses the loading dialog.
        localBuilder.setPositiveButton(R.string.Ensure, new PodHotelNightOrderActivity$1(this));
        localBuilder.setNegativeButton(R.string.Cancel, new PodHotelNightOrderActivity$2(this));
        localBuilder.show();
    }

    void callHotel()
    {
        // Item order matters: the listener dials the tel string resource for index 0 and
        // hotelPhone for any other index.
        String[] items = { "预订电话：4000000000", "门店电话：" + this.hotelPhone };
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setItems(items, new PodHotelNightOrderActivity$3(this));
        localBuilder.show();
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // Back key (code 4): after a confirmed order it opens the main screen, otherwise the
        // screen finishes; super still handles the key afterwards.
        if (4 == paramInt)
            if (isOrderConfirmed)
                returnToMain();
            else
                finish();
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    boolean validateOrder(ConfirOrderBean orderBean)
    {
        // Copies the inputs into the bean first so the checks see the current text. The checks run
        // in order and only the first failure is shown, e.g. mobile "12345" fails the 11-digit
        // check and "23456789012" fails the leading-1 check; the price is read from the displayed
        // total text, not from the bean.
        readInputsIntoOrder();
        boolean isValid = false;
        if (TextUtils.isEmpty(orderBean.getInName()))
            Toast.makeText(this, "请添加联系人!", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(orderBean.getMobile()))
            Toast.makeText(this, "请添加联系方式!", Toast.LENGTH_SHORT).show();
        else if ((!orderBean.getMobile().startsWith("1")) || (orderBean.getMobile().length() != 11))
            Toast.makeText(this, "请填写正确的手机号码!", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(orderBean.getPayWay()))
            Toast.makeText(this, "请选择支付方式!", Toast.LENGTH_SHORT).show();
        else if (Float.parseFloat(this.totalPriceText.getText().toString()) < 0.0F)
        {
            Toast.makeText(this, "请检查价格!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Reached only when the name, the mobile, the payment and a non-negative displayed
            // total all pass.
            isValid = true;
        }
        return isValid;
    }
}
