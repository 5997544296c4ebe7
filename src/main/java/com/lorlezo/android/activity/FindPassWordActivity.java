/*
 * Recovers a password in two steps, by phone or by email. getVerifyButton requests a code with
 * verifyType "1". sureButton submits the entered code with verifyType "2". Both requests go
 * through requestFindPassword on the shared WebServiceUtil. isVerifyStep records which step the
 * pending reply belongs to, and onDataResult reads the String reply accordingly. "OK1" means the
 * code was sent. "OK2" opens ResetPassWordActivity_ with the account, the find type and the code.
 * The radio group switches the mode, which sets findType, the title and the input hint. Views are
 * bound by FindPassWordActivity_ before initView runs.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlezo.android.request.PodFindPasswordRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

public class FindPassWordActivity extends PodinnActivity {

    private static final String TAG = FindPassWordActivity.class.getName();

    /**
     * The view fields and inputMethodManager are assigned by FindPassWordActivity_; they are null
     * until its init and view binding run.
     */
    HeadView headView;

    EditText phoneOrMailEditText;

    EditText verifyCodeEditText;

    RadioButton phoneRadioButton;

    RadioButton mailRadioButton;

    RadioGroup radioGroup;

    InputMethodManager inputMethodManager;

    /**
     * Kept in step with findType: true with "mobile", false with "email".
     */
    private boolean isPhoneMode = true;

    /**
     * The code last read from verifyCodeEditText by sureButton; it is also passed on to the reset
     * screen.
     */
    String verifyCode = "";

    //校验类型 1:验证码发送,2:验证码校验
    private String verifyType = "1";

    //找回方式
    String findType = "mobile";

    /**
     * Assigned only here, so every request sends this empty value.
     */
    private String extraParam = "";

    //账户
    String account = "";

    //验证步骤
    public boolean isVerifyStep = true;
    //返回的信息
    public String resultMessage="";

    /**
     * An empty or null code shows an alert and sends nothing; otherwise the request uses the
     * verifyType "2" set by sureButton.
     */
    private void submitVerifyCode() {
        if (verifyCode == null || "".equals(verifyCode)) {
            showAlert("您未输入验证码");
        } else {
            requestFindPassword();

        }
    }

    /**
     * Builds the request from the current verifyType, findType, verifyCode, extraParam and
     * account, so callers must set these first. The loading dialog is dismissed in onDataResult.
     */
    private void requestFindPassword() {
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        webServiceUtil.setRequest(new PodFindPasswordRequest(this, verifyType, findType, verifyCode, extraParam,account));
        webServiceUtil.execute(new Void[]{null});
    }


    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage(message).setPositiveButton("确定", null).create().show();
    }

    /**
     * If the phone button is already checked, setChecked changes nothing and fires no listener, so
     * calling this from the group listener does not loop.
     */
    final void switchToPhoneMode() {
        findType = "mobile";
        isPhoneMode = true;
        phoneRadioButton.setChecked(true);
        headView.setTitle("手机找回密码");
        phoneOrMailEditText.setHint("请输入您注册所用的手机号码");
    }

    /**
     * Same as switchToPhoneMode for email; checking an already-checked button does not fire the
     * group listener again.
     */
    final void switchToMailMode() {
        findType = "email";
        isPhoneMode = false;
        mailRadioButton.setChecked(true);
        headView.setTitle("邮箱找回密码");
        phoneOrMailEditText.setHint("请输入您注册所用的邮箱地址");
    }


    /**
     * The title set here is overwritten at once by switchToPhoneMode. The listener is attached
     * afterwards, so that first setChecked triggers no callback.
     */
    void initView() {
        headView.setTitle("登录");
        switchToPhoneMode();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == phoneRadioButton.getId()) {
                    switchToPhoneMode();
                } else if (checkedId == mailRadioButton.getId()) {
                    switchToMailMode();
                }
            }
        });
    }

    @Override
    public void onDataResult(Object result) {
        // The dialog is dismissed for every result, including results that are not Strings, which
        // are otherwise ignored.
        dismissLoadingDialog();
        super.onDataResult(result);
        // false means this reply answers sureButton's code check. The flag is reset to true below,
        // so a later reply counts as a send-code reply unless sureButton runs again.
        if (!isVerifyStep) {
            if (result instanceof String) {
                resultMessage = (String) result;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示：");
                isVerifyStep = true;
                // "OK2" means the code was accepted; on confirm, the reset screen gets the
                // account, findType and verifyCode, and this screen finishes.
                if (resultMessage.equals("OK2")) {
                    builder.setMessage("请您重置密码！");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ResetPassWordActivity_.buildIntent(FindPassWordActivity.this)
                                    .setMobileOrEmail(account)
                                    .setConfirmWay(findType)
                                    .setCheckCode(verifyCode).start();
                            FindPassWordActivity.this.finish();
                        }
                    });
                    builder.show();
                } else {
                    // Any other reply string is shown as-is, and the user stays on this screen.
                    builder.setMessage(resultMessage);
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }

        } else {
            if (result instanceof String) {
                resultMessage = (String) result;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示：");
                // "OK1" means the code was sent; any other string is the server's message, shown
                // unchanged.
                if("OK1".equals(resultMessage)){
                    builder.setMessage("验证码获取成功！");
                } else {
                    builder.setMessage(resultMessage);
                }
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Both branches set verifyType "1" and read the account. They differ only in the empty-input
     * message, which depends on findType.
     */
    void getVerifyButton() {
        isVerifyStep = true;
        if (findType.equals("email")) {
            verifyType = "1";
            account = phoneOrMailEditText.getText().toString();
            if (account == null || "".equals(account))
                showAlert("邮箱不能为空");
            else {
                requestFindPassword();
            }
        } else {
            verifyType = "1";
            account = phoneOrMailEditText.getText().toString();
            if (account == null || "".equals(account))
                showAlert("手机号不能为空");
            else {
                requestFindPassword();
            }
        }
    }

    /**
     * isVerifyStep is cleared before the request so that onDataResult takes the code-check branch.
     * account is reread, so an edit made after getting the code is what gets checked.
     */
    void sureButton() {
        account = phoneOrMailEditText.getText().toString();
        verifyCode = verifyCodeEditText.getText().toString();
        isVerifyStep = false;
        verifyType = "2";
        submitVerifyCode();
    }
}
