/*
 * Collects user feedback (name, contact and message) and sends it to the server. When the user is
 * logged in, the form is prefilled from saved preferences. The sure button validates the form and
 * asks for confirmation. On confirm, buildJsonBody rereads the form into fields, and
 * submitFeedback sends those fields in a FeelbackRequest through HttpRequest. onDataResult shows
 * the server's message and closes the screen. Views and loginState are set by FeedBackActivity_
 * before fillUserInfo runs.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlezo.android.parsers.FeelbackParser;
import com.lorlezo.android.request.FeelbackRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends PodinnActivity {

    private static final String TAG = FeedBackActivity.class.getName();

    /**
     * These view fields and loginState are assigned in FeedBackActivity_ and are null until its
     * init and view binding have run.
     */
    HeadView headView;

    EditText nameEditText;

    EditText contactEditText;

    EditText contentEditText;

    AlertDialog.Builder confirmDialogBuilder;

    LoginStateNew loginState;

    /**
     * name, phone, email and content hold the values last read from the form; submitFeedback
     * passes them to FeelbackRequest.
     */
    private String name;

    private String phone;

    private String email;

    /**
     * Nothing in this class reassigns title, so every request and JSON body carries this empty
     * title.
     */
    private String title = "";

    private String content;


    /**
     * Runs from onViewChanged once the views are bound. Only when logged in does it copy the saved
     * userName and userPhone into the name and contact fields; a missing key yields null.
     */
    void fillUserInfo() {
        headView.setTitle("留言反馈");
        if (loginState.isLoggedIn()) {
            SharedPreferences podShared = getPodShared();
            String userName = podShared.getString("userName", null);
            String userPhone = podShared.getString("userPhone", null);
            nameEditText.setText(userName);
            contactEditText.setText(userPhone);
        }
    }

    /**
     * Click handler for the sure button; the click wiring is in FeedBackActivity_.
     */
    void sureButton() {
        validateAndConfirm();
    }


    /**
     * Checks run in order and stop at the first failure, so one message shows: empty content, then
     * length, then name. Content of exactly 8 characters is accepted.
     */
    public void validateAndConfirm() {
        String alert = "";
        name = nameEditText.getText().toString();
        content = contentEditText.getText().toString();
        if ("".equals(content)) {
            alert += "留言信息不能为空";
        } else if (!"".equals(content) && content.length() < 8) {
            alert += "留言内容不能少于8个字符";
        } else if ("".equals(name)) {
            alert = alert + "姓名不能为空";
        }
        if ("".equals(alert)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage("确定要提交信息?");
            dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    // The keyboard is hidden only when a focused view with a window token exists,
                    // since hideSoftInputFromWindow needs that token.
                    if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The returned JSON is discarded. The call is needed because it refreshes
                    // name, phone, email and content, which submitFeedback reads next; without it,
                    // phone and email would stay unset.
                    buildJsonBody();
                    submitFeedback();
                }

            }).setNegativeButton("取消", null).create();

            // The builder's create() result above is ignored; show() builds and displays a new
            // dialog from the same builder.
            dialogBuilder.show();
        } else {
            showAlert(alert);
        }
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        // Only FeelbackParser results are handled. Both the success result "1" and any other
        // result show the server's message, and the activity finishes in either case.
        if (result instanceof FeelbackParser) {
            FeelbackParser parser = (FeelbackParser) result;
            String state = parser.getFeelbackBean().getResult();
            // Dismissal happens only in this branch, so a result of another type leaves the
            // loading dialog from submitFeedback open.
            dismissLoadingDialog();
            if ("1".equals(state)) {
                Toast.makeText(this, parser.getFeelbackBean().getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, parser.getFeelbackBean().getMessage(), Toast.LENGTH_LONG).show();
            }
            this.finish();
        }
    }

    /**
     * Must follow buildJsonBody so that the request gets the current form values. The reply comes
     * back through onDataResult.
     */
    final void submitFeedback() {
        showLoadingDialog();
        FeelbackRequest req = new FeelbackRequest(name,phone,email,title,content,this);
        HttpRequest webServiceUtil = new HttpRequest(req);
        webServiceUtil.execute(new Void[]{null});
    }

    /**
     * Each call replaces confirmDialogBuilder with a new builder that has a single dismiss button.
     */
    private void showAlert(String message) {
        confirmDialogBuilder = new AlertDialog.Builder(this);
        confirmDialogBuilder.setTitle("温馨提示");
        confirmDialogBuilder.setMessage(message);
        confirmDialogBuilder.setPositiveButton("确定", null);
        confirmDialogBuilder.show();
    }

    /**
     * Rereads the form into the fields, with email always set to empty. It maps them to the JSON
     * keys name, tel, email, title and description. A JSONException is only printed, so the
     * returned string then holds the keys put before the failure.
     */
    final String buildJsonBody() {
        JSONObject json = new JSONObject();
        name = nameEditText.getText().toString();
        phone = contactEditText.getText().toString();
        email = "";
        content = contentEditText.getText().toString();

        try {
            json.put("name",name);
            json.put("tel",phone);
            json.put("email",email);
            json.put("title",title);
            json.put("description",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }


}
