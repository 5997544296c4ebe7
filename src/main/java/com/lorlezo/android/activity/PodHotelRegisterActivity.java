/*
 * Registration screen for a phone number and password. On start it fetches global parameters,
 * which decide whether an image captcha or an SMS code is used, and then requests the matching
 * code. It validates the form locally before sending a register request. Every server reply is
 * handled in onDataResult, which branches on the result's type. A successful register reply shows
 * a dialog that finishes the screen. A String reply starting with ok stores the login preferences
 * and loads the member profile; that profile result saves the name and phone, finishes the screen
 * and posts a login event.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.beans.GlobalParamsBean;
import com.lorlezo.android.beans.MyPodinBean;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.GetGlobalParamsParser;
import com.lorlezo.android.parsers.GetImageCodeParser;
import com.lorlezo.android.parsers.MobileSendCodeParser;
import com.lorlezo.android.parsers.MyPodinParser;
import com.lorlezo.android.parsers.RegisterParser;
import com.lorlezo.android.request.GetGlobalParamsRequest;
import com.lorlezo.android.request.GetImageCodeRequest;
import com.lorlezo.android.request.MobileSendCodeRequest;
import com.lorlezo.android.request.MyPodinRequest;
import com.lorlezo.android.request.RegisterRequest;
import com.lorlezo.android.tools.LoginState;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.Tools;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.Base64;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

public class PodHotelRegisterActivity extends PodinnActivity
{
  private static final String className = PodHotelRegisterActivity.class.getName();

  HeadView headView;
  /**
   * Set only from the MOBILE_REG_IS_IMAGE global parameter. When true, the code field expects a
   * 4-character image code and the SMS button is hidden.
   */
  private boolean imageCodeRequired = false;
  private boolean isTravel;
  LoginStateNew loginState;

  EditText phoneEditText;

  EditText secondPasswordEditText;
  private String defaultCode = "222222";

  ImageView verificationImage;
  private String lastPhone = "";

  EditText verifyCodeEditText;

  EditText passwordEditText;

  TextView verifyButton;

  ImageView agreeImage;

  EditText vouchCodeEditText;

  InputMethodManager inputMethodManager;
  /**
   * A new timer is created on each successful SMS send. It is cancelled by the countdown when it
   * reaches zero, or in onDestroy.
   */
  Timer instancetimer;
  private boolean isAgree = false;
  private SharedPreferences loginPrefs;
  private String lastPassWord = "";
  /**
   * Seconds left before another SMS code can be requested. The countdown runnable decrements it on
   * the UI thread and resets it to 60 when it reaches zero.
   */
  int start = 60;
  private String name = "";
  private String mobileNo = "";
  private String passWord = "";

  /**
   * Each request sets a request object on WebServiceUtil.getInstance() and then executes it. The
   * resulting parser is handled in onDataResult, which also dismisses the loading dialog.
   */
  private void getGlobalParams()
  {
    showLoadingDialog();
    WebServiceUtil webService = WebServiceUtil.getInstance();
    webService.setRequest(new GetGlobalParamsRequest(this));
    webService.execute(new Void[] { null });
  }

  private void getImageForCode()
  {
    showLoadingDialog();
    WebServiceUtil webService = WebServiceUtil.getInstance();
    webService.setRequest(new GetImageCodeRequest(this));
    webService.execute(new Void[] { null });
  }

  private void getMobileSendCode(String phone)
  {
    showLoadingDialog();
    WebServiceUtil webService = WebServiceUtil.getInstance();
    webService.setRequest(new MobileSendCodeRequest(this, phone));
    webService.execute(new Void[] { null });
  }

  /**
   * lookingAt anchors only at the start, so "OK|123" or "ok" counts as success, while "not ok"
   * does not.
   */
  private boolean isSuccess(String message)
  {
    return Pattern.compile("[oO][kK].*").matcher(message).lookingAt();
  }

  private void loadMyPodin()
  {
    WebServiceUtil webService = WebServiceUtil.getInstance();
    showLoadingDialog();
    webService.setRequest(new MyPodinRequest(this, null));
    webService.execute(new Void[] { null });
  }

  /**
   * Flips consent and swaps the checkbox drawable. register() refuses to continue while isAgree is
   * false.
   */
  void agreeImage()
  {
    this.isAgree = (!this.isAgree);
    if (this.isAgree)
    {
      this.agreeImage.setImageResource(R.drawable.btn_registered_agreed_h);
      return;
    }
    this.agreeImage.setImageResource(R.drawable.btn_registered_agreed);
  }

  void getVerifyButton()
  {
    String phone = this.phoneEditText.getText().toString();
    // Requires a leading 1 and exactly 11 characters, e.g. "13800000000". Anything else shows an
    // error toast and sends no request.
    if ((!TextUtils.isEmpty(phone)) && (phone.startsWith("1")) && (phone.length() == 11))
    {
      getMobileSendCode(phone);
      return;
    }
    Toast.makeText(this, "请您输入正确的手机号码", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The timer is null if no code was ever sent. Cancelling it stops further ticks from touching
    // a destroyed activity.
    if (this.instancetimer != null)
      this.instancetimer.cancel();
  }

  /**
   * Called from onViewChanged once the views are bound. loginPrefs must be set here, because
   * onDataResult writes to it on success.
   */
  void onLoginViews()
  {
    this.headView.setTitle("注册");
    this.loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
    getGlobalParams();
  }

  void refreshView()
  {
    getImageForCode();
  }

  void registerAgreementButton()
  {
    PodHotelHttpShowActivity_.intent(this).link("file:///android_asset/registerContent.html").title("注册协议").start();
  }

  void register(){
    String verifyCodeString = this.verifyCodeEditText.getText().toString();
    if (TextUtils.isEmpty(verifyCodeString)) {
      Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
      return;
    }
    // The 4-character length check applies only in captcha mode; an SMS code is accepted at any
    // length.
    if (this.imageCodeRequired && verifyCodeString.length() != 4) {
      showAlert("\n图形验证码长度 4 位");
      return;
    }
    this.mobileNo = this.phoneEditText.getText().toString();
    this.passWord = this.passwordEditText.getText().toString();
    if (TextUtils.isEmpty(this.mobileNo)){
      showAlert("手机号不能为空");
      return;
    }

    String clientId;
    WebServiceUtil webService;
    // Checks run in a fixed order, and the first failure shows one alert and returns, so each tap
    // shows at most one message.
    if ((!this.mobileNo.startsWith("1")) || (this.mobileNo.length() != 11)){
      showAlert("\n手机格式不正确");
      return;
    }

    if (TextUtils.isEmpty(this.passWord)){
      showAlert("密码不能为空");
      return;
    }

    // Accepts lengths 6 to 18 inclusive; for example, 5 or 19 characters are rejected.
    if ((this.passWord.length() > 18) || (this.passWord.length() < 6)){
      showAlert("密码长度6-18位");
      return;
    }

    if (!this.passWord.equals(this.secondPasswordEditText.getText().toString())){
      showAlert("请确认两次输入的密码是否一致");
      return;
    }

    if (!this.isAgree){
      showAlert("\n请勾选，“我已同意注册协议”");
      return;
    }

    showLoadingDialog();
    webService = WebServiceUtil.getInstance();
    if (!TextUtils.isEmpty(this.vouchCodeEditText.getText().toString()))
    {
      clientId = Tools.getClientId(this);
      // TextUtils.isEmpty covers both null and "", and in either case Tools.getFallbackClientId
      // supplies the id.
      if (TextUtils.isEmpty(clientId)) {
            clientId = Tools.getFallbackClientId(this);
      }

      // The recommender code is sent together with the client id, separated by "|".
      RegisterRequest vouchedRequest = new RegisterRequest(this, this.mobileNo, this.name, this.passWord, verifyCodeString, this.vouchCodeEditText.getText().toString() + "|" + clientId);
      webService.setRequest(vouchedRequest);
      webService.execute(new Void[] { null });
    }
    else
    {

      // Without a recommender code, the last argument is an empty string.
      RegisterRequest plainRequest = new RegisterRequest(this, this.mobileNo, this.name, this.passWord, verifyCodeString, "");
      webService.setRequest(plainRequest);
      webService.execute(new Void[] { null });
    }
  }


  @Override
  public void onDataResult(Object result)
  {
    dismissLoadingDialog();
    if ((result instanceof String))
    {
      String message = (String)result;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("温馨提示：");
      // A success prefix starts the profile request and stores the credentials, then switches the
      // login state to logged in with the travel flag and the password.
      if (isSuccess(message))
      {
        loadMyPodin();
        // Three separate commits write the user name, the password encrypted with AESUtil, and the
        // login flag into the "login" preferences opened in onLoginViews.
        this.loginPrefs.edit().putString("userName", this.mobileNo).commit();
        this.loginPrefs.edit().putString("pwd", AESUtil.encrypt(this.passWord, LOGIN_AES_STR.aesKey)).commit();
        this.loginPrefs.edit().putBoolean("isLogin", true).commit();
        LoginState.saveLoginInfo(this, message);
        this.loginState.login();
        this.loginState.setIsTravel(this.isTravel);
        this.loginState.setLoginPassWord(this.passWord);
        return;
      }
      // Replies containing this marker are dropped with no dialog.
      if (message.contains("无权限"))
      {
        return;
      }
      builder.setMessage(message);
      builder.setPositiveButton("确定", null);
      builder.show();
      return;
    }
    if ((result instanceof GetGlobalParamsParser))
    {
      List params = ((GetGlobalParamsParser)result).getGlobalParamsBeans();
      Iterator iterator = params.iterator();
      while (iterator.hasNext())
      {
        GlobalParamsBean param = (GlobalParamsBean)iterator.next();
        // Any entry with key MOBILE_REG_IS_IMAGE and value "1" turns captcha mode on. Nothing here
        // turns it off, so repeated results can only set it.
        if ((param.getKey().equals("MOBILE_REG_IS_IMAGE")) && (param.getValue().equals("1")))
          this.imageCodeRequired = true;
      }
      // Captcha mode shows the image, makes the SMS button invisible while it keeps its layout
      // space, and fetches the first image. Otherwise the image is removed and the button is
      // shown.
      if (this.imageCodeRequired)
      {
        ViewUtils.setGone(this.verificationImage, false);
        ViewUtils.setInvisible(this.verifyButton, true);
        getImageForCode();
        return;
      }
      ViewUtils.setGone(this.verificationImage, true);
      ViewUtils.setInvisible(this.verifyButton, false);
      return;
    }
    if ((result instanceof MobileSendCodeParser))
    {
      String message = result.toString();
      // OK disables the button and starts ticks every second after a one-second delay. HAS means a
      // code was already sent within 60 seconds and F means the phone is already registered. Any
      // other reply is shown as is.
      if ("OK".equalsIgnoreCase(message))
      {
        this.verifyButton.setEnabled(false);
        this.instancetimer = new Timer();
        this.instancetimer.schedule(new PodHotelRegisterActivity$1(this), 1000L, 1000L);
        return;
      }
      if ("HAS".equalsIgnoreCase(message))
      {
        Toast.makeText(this, "60秒内已经发送过了", Toast.LENGTH_SHORT).show();
        return;
      }
      if ("F".equalsIgnoreCase(message))
      {
        Toast.makeText(this, "手机已经是注册帐号", Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      return;
    }
    if ((result instanceof MyPodinParser))
    {
      MyPodinParser parser = (MyPodinParser)result;
      SharedPreferences.Editor editor = getPodShared().edit();
      MyPodinBean bean = (MyPodinBean)parser.getMypodnBeanlist().get(0);
      editor.putString("userName", bean.getPM_NAME());
      editor.putString("userPhone", bean.getPM_MOBILE());
      editor.commit();
      // Finishes before posting UpdateLogInEvent, so subscribers learn of the login while this
      // screen is closing.
      finish();
      EventBus.getDefault().post(new UpdateLogInEvent(true, false));
      return;
    }
    if ((result instanceof RegisterParser))
    {
      String message = result.toString();
      // An ok reply closes the screen through the dialog button and counts the success event. NO
      // means the code was wrong.
      if ("ok".equalsIgnoreCase(message))
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("注册成功！");
        countEvent("REGIST_SUCCESS_INFO_ID");
        builder.setPositiveButton("确定", new PodHotelRegisterActivity$2(this));
        builder.show();
        return;
      }
      if ("NO".equalsIgnoreCase(message))
      {
        Toast.makeText(this, R.string.identify_error, Toast.LENGTH_SHORT).show();
        return;
      }
      // A rejected recommender reply keeps the form but clears only the recommender field.
      if ("此手机已经推荐注册过,不能再使用推荐注册".equals(message))
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("此手机已经推荐注册过,不能再使用推荐注册");
        builder.setPositiveButton("确定", null);
        builder.show();
        this.vouchCodeEditText.setText("");
        return;
      }
      // Any other message is shown, the code field is cleared, and a new image code is requested.
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      this.verifyCodeEditText.setText("");
      getImageForCode();
      return;
    }
    if ((result instanceof GetImageCodeParser))
    {
      // The image arrives as Base64 text and is decoded to bytes, then to a Bitmap.
      byte[] imageBytes = Base64.decode(result.toString());
      Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
      this.verificationImage.setImageBitmap(bitmap);
      return;
    }
  }

  private void showAlert(String message)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("温馨提示").setMessage(message).setPositiveButton("确定", null).create().show();
  }
}
