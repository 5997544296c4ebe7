/*
 * Gates the order screen on a server check of the typed ID card number: checkPeopleCard sends the
 * request, and onDataResult acts on the reply once the subclass has bound the views and the order
 * bean.
 */
package com.lorlezo.android.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.parsers.CheckNewUserParserJsonParser;
import com.lorlezo.android.request.CheckNewUserRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

/**
 * First-stay check: the guest's ID card number is sent to CheckNewUser, and only an "ok" reply
 * opens the order screen with confirOrderBean and the number, which the order is saved with.
 */
public class PodHotelVerifyPeopleCardActivity extends PodinnActivity
{
    ConfirOrderBean confirOrderBean;
    HeadView headView;
    EditText peopleCardInput;

    void setupPage()
    {
        this.headView.setTitle("验证身份证");
    }

    void checkPeopleCard()
    {
        String sfz = this.peopleCardInput.getText().toString().trim();
        // Blank or all-space input stops here with a toast, so no request is sent and no loading
        // dialog appears.
        if (TextUtils.isEmpty(sfz))
        {
            Toast.makeText(this, "请输入身份证号!", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        // The request has to be set on the shared instance before execute is called.
        instance.setRequest(new CheckNewUserRequest(this, sfz));
        instance.execute(new Void[] { null });
    }

    public void onDataResult(Object paramObject)
    {
        dismissLoadingDialog();
        if ((paramObject instanceof CheckNewUserParserJsonParser))
        {
            String result = paramObject.toString();
            // Matches any text that starts with ok in any letter case, across line breaks: "OK"
            // and "ok, new user" pass, while "not ok" goes to the dialog.
            if (result != null && result.matches("(?s)[oO][kK].*"))
            {
                PodHotelOrderActivity_.intent(this).order(this.confirOrderBean)
                    .orderNo(this.peopleCardInput.getText().toString().trim()).start();
                // Closing this screen means going back from the order screen skips the check.
                finish();
            }
            else
                simpleDialog_(result);
        }
    }
}
