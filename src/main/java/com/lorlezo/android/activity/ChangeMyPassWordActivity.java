/*
 * Lets the user change the login password: readInputs collects the old, new and confirmation
 * values, validateInputs checks them, and submitRequest sends a ModifyPasswordRequest. When the
 * server answers "OK", onDataResult stores the new password AES-encrypted in the "login"
 * preferences and updates LoginStateNew_. The screen then closes when the user confirms.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.request.ModifyPasswordRequest;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.WebServiceUtil;

/**
 * 修改密码
 * 
 */
public class ChangeMyPassWordActivity extends PodinnActivity {
	private static final String TAG = ChangeMyPassWordActivity.class
			.getName();
	HeadView headView;
	EditText phoneEditText,newPassWordEditText,confirmPassWordEditText;
	InputMethodManager inputMethodManager;
	private SharedPreferences preferences;
	private String oldPassWord = "";
	private String newPassWord = "";
	private String confirmPassWord = "";
	
	private void showMessage( String msg ){
		new AlertDialog.Builder( this )
		.setTitle( "温馨提示" )
		.setMessage( msg )
		.setPositiveButton( "确定", null )
		.create()
		.show();
	}

	void setupViews() {
		headView.setTitle("修改密码");
		// preferences is set only here, and this runs from the subclass's view setup; onDataResult
		// needs it to be set before a successful reply arrives.
		preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Override
	public void onDataResult(Object result) {
		dismissLoadingDialog();
		if( result instanceof String ){
			String resultStr = (String)result;
			AlertDialog.Builder mBuilder = new AlertDialog.Builder( this );
			mBuilder.setTitle("温馨提示：");
			// This is an exact, case-sensitive match, so only "OK" counts as success; any other
			// string is shown as the error message.
			if( "OK".equals( resultStr ) ){
				//更新SharedPreferences中的密码
				preferences.edit().putString("pwd", AESUtil.encrypt(newPassWord, LOGIN_AES_STR.aesKey)).commit();
				LoginStateNew_.getInstance_(this).setLoginPassWord(newPassWord);
				mBuilder.setMessage("修改成功");
				mBuilder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
	
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
					}
				});
			}else{
				mBuilder.setMessage(resultStr);
				mBuilder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
	
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dismissLoadingDialog();
					}
				});
			}
			mBuilder.show();
		}
	}

	/**
	 * 读取文本框信息
	 */
	void readInputs(){
		// The old password is read from phoneEditText.
		oldPassWord = phoneEditText.getText().toString();
		newPassWord = newPassWordEditText.getText().toString();
		confirmPassWord = confirmPassWordEditText.getText().toString();
		validateInputs();
		
		
	}
	
	private void validateInputs(){
		if( oldPassWord == null || "".equals( oldPassWord ) ){
			showMessage( "原密码不能为空" );
		} else if (newPassWord == null || "".equals(newPassWord)) {
			showMessage( "新密码不能为空" );
		} else if( newPassWord.length()<6 || newPassWord.length()>18 ){
			//6~18位
			showMessage( "请输入6至18位密码" );
		} else if( !confirmPassWord.equals( newPassWord ) ){
			showMessage( "两次密码不同，请重新输入" );
		}else{
			//提交修改密码请求
			submitRequest();
		}
	}
	
	private void submitRequest(){
		WebServiceUtil mWebServiceUtil = WebServiceUtil.getInstance();
		showLoadingDialog();
		ModifyPasswordRequest mRequest = new ModifyPasswordRequest(this,
				oldPassWord, newPassWord, confirmPassWord);
		mWebServiceUtil.setRequest(mRequest);
		mWebServiceUtil.execute((Void) null);
	}
}
