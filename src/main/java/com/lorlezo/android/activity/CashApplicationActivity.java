/*
 * Collects a withdrawal amount, account id, account name and phone number for one card, checks
 * that none is empty, and sends them with the card details to the server through WebServiceUtil.
 * The subclass fills the card fields and finds the views before it calls fillCardInfo. The confirm
 * button runs readInputs, which leads to validateAndSubmit and then submitRequest, and the reply
 * is handled in onDataResult.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlezo.android.parsers.MyCashApplicationNewParser;
import com.lorlezo.android.request.MyCashApplicationNewRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 现金申请
 * 
 */
public class CashApplicationActivity extends PodinnActivity {
	private static final String TAG = CashApplicationActivity.class.getName();
	String cardType, cardNo, cardName, remainCash;
	HeadView headView;
	TextView cardNoView,cardMoneyView, cardNameView;
	EditText cashEditText,alipayIdEditText,alipayNameEditText,phoneEditText;
	InputMethodManager inputMethodManager;

	private String phone = "";
	private String cash = "";
	private String alipayId = "";
	private String alipayName = "";
	/**
	 * Built by fillCardInfo as the card number, a pipe and the card type, and sent with every
	 * request. For example, number "A100" with type "2" gives "A100|2".
	 */
	private String cardInfo = "";
	
	private void showMessage( String msg ){
		new AlertDialog.Builder( this )
		.setTitle( "温馨提示" )
		.setMessage( msg )
		.setPositiveButton( "确定", null )
		.create()
		.show();
	}

	void fillCardInfo() {
		headView.setTitle("申请提现");
		cardNameView.setText(cardName);
		cardNoView.setText("卡号："+cardNo);
		cardMoneyView.setText( remainCash );
		cardInfo = cardNo + "|" + cardType;
	}

	private boolean isSuccess( String content ){
		Matcher matcher = Pattern.compile("[oO][kK].*").matcher( content );
		// lookingAt needs only a prefix match, so "OK", "ok:123" and "Ok done" all count as
		// success, while "not ok" and an empty reply do not.
		return matcher.lookingAt();
	}
	
	@Override
	public void onDataResult(Object result) {
		// Closes the loading dialog from submitRequest before the type check, so it closes even
		// for results of other types.
		dismissLoadingDialog();
		if (result instanceof MyCashApplicationNewParser) {
			String mResult = result.toString();
			AlertDialog.Builder mBuilder = new AlertDialog.Builder( this );
			mBuilder.setTitle("温馨提示：");
			// On success the button finishes the activity; on failure the reply text itself is
			// shown and the form stays open.
			if( isSuccess( mResult ) ){
				mBuilder.setMessage( "提交申请成功" );
				mBuilder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
	
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
					}
				});
			}else{
				mBuilder.setMessage(mResult);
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
		cash = cashEditText.getText().toString();
		alipayId = alipayIdEditText.getText().toString();
		alipayName = alipayNameEditText.getText().toString();
		phone = phoneEditText.getText().toString();
		validateAndSubmit();
		
	}
	
	private void validateAndSubmit(){
		// Checks run in field order and only the first failure is reported. Content is not
		// trimmed, so a field holding only spaces passes.
		if( cash==null || "".equals( cash ) ){
			showMessage( "提现金额不能为空" );
		}else 
		if (alipayId == null || "".equals(alipayId)) {
			showMessage( "提现支付宝账号不能为空" );
		} else if (alipayName == null || "".equals(alipayName)) {
			showMessage( "提现支付宝账号姓名不能为空" );
		} else if( phone == null || "".equals( phone ) ){
			showMessage( "手机号不能为空" );
		}else{
			//提交申请
			submitRequest();
		}
	}
	
	private void submitRequest(){
		WebServiceUtil mWebServiceUtil = WebServiceUtil.getInstance();
		showLoadingDialog();
		MyCashApplicationNewRequest mRequest = new MyCashApplicationNewRequest(
				this, phone, cash, alipayId, alipayName, cardInfo);
		mWebServiceUtil.setRequest(mRequest);
		mWebServiceUtil.execute((Void) null);
	}
}
