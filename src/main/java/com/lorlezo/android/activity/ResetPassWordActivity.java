/*
 * Last step of a password reset. The screen checks the two typed passwords and sends the new one
 * through WebServiceUtil as a podEditPasswordRequest, with request type "3". The request also
 * carries the check code, confirm method and mobile-or-email taken from the intent. A loading
 * dialog shows during the call. onDataResult hides it and shows the reply in a dialog whose OK
 * button closes the screen.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lorlezo.android.request.podEditPasswordRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

public class ResetPassWordActivity extends PodinnActivity {

    private static final String TAG = ResetPassWordActivity.class.getName();
    /**
     * Set to "3" just before each reset request.
     */
    public String requestType = "";

    EditText    passWordEditText;

    HeadView headView;

    EditText secondPassWordEditText;

    String      checkCode;

    String      confirmWay;

    String      mobileOrEmail;

    void setupViews() {
        headView.setTitle("重置密码");
    }

    /**
     * The OK button has a null listener, so it only dismisses the dialog and the user stays on the
     * screen to correct input.
     */
    private void showAlert(String content) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(content)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }

    protected boolean isValidPassword(String pass)
    {
        // Accepts one or more ASCII letters or digits only. For example, "abc123" matches, but
        // "abc_123", "abc 123" and the empty string do not.
        String PASSWORD_PATTERN = "^[a-zA-Z0-9]+$";
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(PASSWORD_PATTERN);
        java.util.regex.Matcher matcher = pattern.matcher(pass);
        return matcher.matches();
    }

    @Override
    public void onDataResult(Object obj) {
        // The loading dialog is hidden for any result; a result that is not a String shows nothing
        // more.
        super.onDataResult(obj);
        dismissLoadingDialog();
        if (obj instanceof String) {
            String result = (String) obj;
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("温馨提示：");

            // A reply ending in "OK3" shows a fixed success message, and any other string is shown
            // as it is; in both cases OK finishes the activity.
            if (result.endsWith("OK3")) {
                builder.setMessage("密码重置成功！");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        finish();
                    }
                });
                builder.show();

            }else{
                builder.setMessage(result);
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }
        }
    }

    void submit() {
        String passWord = passWordEditText.getText().toString();
        String secondPassword = secondPassWordEditText.getText().toString();

        // The checks run in order: empty, length 6 to 18 inclusive, allowed characters, then a
        // match with the second field. The first failure shows its message and stops. For example,
        // "abc12" fails on length, since it has 5 characters.
        if (passWord == null || "".equals(passWord)) {
            showAlert("密码不能为空");
        } else if(passWord.length() > 18 || passWord.length() < 6){
            showAlert("密码长度6-18位");
        }else {

            if (!isValidPassword(passWord)) {
                showAlert("\n对不起您输入的密码有误");
            } else {
                if(!passWord.equals(secondPassword)){
                    showAlert("输入密码不一致");
                }else{
                    // Reached only when every check has passed.
                    requestReset();
                }
            }
        }
    }

    private void requestReset() {
        //修改密码
        requestType = "3";

        // The field is read again here rather than reusing submit's value; both reads give the
        // same text.
        String newPwd = passWordEditText.getText().toString();
        //提交请求
        WebServiceUtil util = WebServiceUtil.getInstance();
        // Shown before execute so it is visible during the call; onDataResult dismisses it when a
        // reply is handled.
        showLoadingDialog();
        // This activity is passed as the first argument, and the request must be set on the shared
        // util before execute runs it.
        util.setRequest(new podEditPasswordRequest(this, requestType, confirmWay, checkCode, newPwd, mobileOrEmail));
        util.execute((Void) null);
    }
}
