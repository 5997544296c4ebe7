/*
 * Adds a frequent traveller or edits an existing one, choosing by isAdd. updateViews fills the
 * title, button text and inputs from the extras. onSureClick reads the inputs back and checks the
 * name, the phone format and that no other saved traveller uses the number, then sends an add or
 * modify request through WebServiceUtil. onDataResult shows the outcome, and the contact picker
 * can fill the inputs.
 */
package com.lorlezo.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.parsers.AddFavoriteContactParser;
import com.lorlezo.android.request.AddFavoritecontactRequest;
import com.lorlezo.android.request.ModifyFavoritecontactRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改或添加常用旅客
 * 
 */
public class ModifyMypassagerActivity extends PodinnActivity {
	private static final String TAG = ModifyMypassagerActivity.class.getName();

	/**
	 * 旅客用户名
	 */
	/* package */
	String userName;

	/**
	 * 手机号码
	 */
	/* package */
	String mobile;

	/**
	 * 邮件
	 */
	/* package */
	String email;
	/**
	 * 常用旅客ID
	 */
	/* package */
	String contactId;
	/**
	 * 是添加还是修改
	 */
	/* package */
	boolean isAdd;
	/**常用旅客集合*/
	ArrayList<FavoretecontactsBean> passengerBeans;
	
	HeadView headView;
	TextView sureButton;
	EditText nameEditText;
	EditText phoneEditText;

	InputMethodManager inputMethodManager;

	private void showAlert(String content) {
		new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(content)
				.setPositiveButton("确定", null).create().show();

	}

	/**
	 * Called once the views are bound. It fills the inputs with the passed-in name and mobile, so
	 * an edit starts from the saved values; missing extras leave the inputs empty.
	 */
	void updateViews() {
		if (isAdd) {
			headView.setTitle("添加常用旅客");
			sureButton.setText("确定添加");
		} else {
			headView.setTitle("编辑常用旅客");
			sureButton.setText("确定保存");
		}
		headView.showChooseContact();
		nameEditText.setText(userName);
		phoneEditText.setText(mobile);
	}
	
	/**
	 * Sends contactId with the current name, email and mobile. Email is never edited on this
	 * screen, so the passed-in value is resent unchanged.
	 */
	private void sendModifyRequest(){
		WebServiceUtil service = WebServiceUtil.getInstance();
		showLoadingDialog();
		service.setRequest(new ModifyFavoritecontactRequest(this, contactId,
				userName, email, mobile));
		service.execute((Void) null);
	}
	
	private void sendAddRequest(){
		WebServiceUtil service = WebServiceUtil.getInstance();
		showLoadingDialog();
		// Takes the name, mobile and email in that order, whereas the modify request takes the
		// email before the mobile.
		service.setRequest(new AddFavoritecontactRequest(this,userName, mobile, email));
		service.execute((Void) null);
	}

	/**
	 * A String result gets the edit wording and a parser result gets the add wording. A String
	 * result other than OK is shown as a notice and the screen stays open; otherwise the dialog
	 * button posts the success event and closes the screen.
	 */
	@Override
	public void onDataResult(Object dataResult) {
		super.onDataResult(dataResult);
		AlertDialog.Builder alert;
		// Dismissed before branching so the dialog closes even for result types that neither
		// branch handles.
		dismissLoadingDialog();
		if (dataResult instanceof String) {
			String message = (String) dataResult;
			alert = new AlertDialog.Builder(this);
			alert.setTitle("温馨提示：");
			if (!message.equals("OK")) {
				showAlert(message);
				return;
			}
			alert.setMessage("修改成功！");
			alert.setPositiveButton("确定", new ModifyMypassagerActivity$1(this));
			alert.show();
		} else if (dataResult instanceof AddFavoriteContactParser) {
			AddFavoriteContactParser parser = (AddFavoriteContactParser) dataResult;
			dismissLoadingDialog();
			String message = parser.toString();
			alert = new AlertDialog.Builder(this);
			alert.setTitle("温馨提示：");
			if (!"OK".equals(message)) {
				showAlert(message);
				return;
			}
			alert.setMessage("新增入住人成功！");
			alert.setPositiveButton("确定", new ModifyMypassagerActivity$2(this));
			alert.show();
		}
	}

	/**
	 * Both inputs are read into the fields first, so the request methods send what is on screen.
	 * The checks stop at the first failure, in this order: empty name, empty mobile, bad format,
	 * then a number that another traveller already uses.
	 */
	private void validateAndSubmit() {
		userName = nameEditText.getText().toString();
		mobile = phoneEditText.getText().toString();
		if (userName == null || "".equals(userName)) {
			showAlert("姓名不能为空");
			return;
		}
		if (mobile == null || "".equals(mobile)) {
			showAlert("手机号不能为空");
			return;
		}
		if (!isValidPhone(mobile)) {
			showAlert("\n手机格式不正确");
			return;
		}
		
		//手机号是否存在
		for(FavoretecontactsBean contact:passengerBeans){
			// Entries whose id equals contactId are skipped, so an edit may keep its own number.
			// For example, editing id 7 with 13800000000 passes even if entry 7 holds that number,
			// but another entry holding it blocks the save.
			if(!contact.getMCU_ID().equals(contactId)){
				if(contact.getMCU_MOBILE().equals(mobile)){
					showAlert("\n该常用旅客手机号已存在,不能重复添加!");
					return;
				}
			}
		}
		if(isAdd){
			sendAddRequest();
		}else{
			sendModifyRequest();
		}
	}

	void onSureClick() {
		validateAndSubmit();
	}
	
	void onChooseContactClick(){
		pickContact();
	}
	
	/**
	 * Asks the system picker for a phone-number row, so the returned URI points at one phone entry
	 * with number and name columns.
	 */
	private void pickContact(){
		Intent i = new Intent(Intent.ACTION_PICK,
				Uri.parse("content://contacts"));  
		i.setType("vnd.android.cursor.dir/phone_v2");

		startActivityForResult(i, 1); // 1 为请求码
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{   
	    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
	    	Uri contactData = intent.getData();  
	        String [] pjs = {Phone.NUMBER, Phone.DISPLAY_NAME};  
	        Cursor cursor = this.getContentResolver().query(contactData, pjs, null, null, null);  
	        cursor.moveToFirst();  
	        int numFieldIndex = cursor.getColumnIndex("data1");
	        int nameFieldIndex = cursor.getColumnIndex("display_name");

	        String number = cursor.getString(numFieldIndex);  
	        String name = cursor.getString(nameFieldIndex);
	        cursor.close();
			
			// Strips spaces, dashes and a leading +86 or 86 so the number can pass isValidPhone.
			// For example, "+86 138-0000-0000" becomes 13800000000.
			if(!TextUtils.isEmpty(number)){
				number = number.replaceAll(" ", "").replaceAll("-", "");
				if (number.startsWith("+86")) {
					number = number.substring(3);
				} else if (number.startsWith("86")) {
					number = number.substring(2);
				}
			}
			
			// On add, the picked name and number both replace the inputs; on edit only the number
			// does, so the traveller's name is kept.
			if(isAdd){
		        nameEditText.setText(name);
		        phoneEditText.setText(number);
			}else{
		        phoneEditText.setText(number);
			}
	    }  
	}
	
	/** 
     * 手机号格式验证
     * @return 验证通过返回true 
     */  
    public static boolean isValidPhone(String str) {
        // Accepts exactly 11 digits that start with 13, 14, 15 or 18. For example, 15912345678
        // passes, while 17012345678 or a 10-digit number fails. The pattern is compiled on each
        // call.
        Pattern p = Pattern.compile("^(13[0-9]|14[0-9]|15[0-9]|18[0-9])\\d{8}$");  
        Matcher m = p.matcher(str);  
        return m.matches();  
    } 
}
