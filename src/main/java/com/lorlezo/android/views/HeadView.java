/*
 * Provides a header bar whose buttons act on the hosting Activity. The subclass wires the back,
 * telephone and register clicks to finishActivity, callTel and openRegister. Most show methods
 * hide the telephone button and make another header action visible. Every view field is null until
 * the subclass's onViewChanged has run.
 */
package com.lorlezo.android.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelRegisterActivity_;
import com.umeng.analytics.MobclickAgent;

public class HeadView extends RelativeLayout {

	RelativeLayout orderLayout;

	View backView;
	
	View mapView;

	View registerView;
	
	
	View telView;
	
	View searchView;
	
	TextView titleText;

	TextView orderNumText;
	
	View addView;

	View addFenView;

	View chooseContactView;

	View cashView;

	View newSnsView;

	View uploadSnsView;

	View logOutView;

	View ruleView;

	View defaultView;

	View surroundingView;
	
	Activity activity;

	/**
	 * The context must be an Activity or the cast throws ClassCastException; this same Activity is
	 * later finished, hosts the dialog and starts the other screens.
	 */
	public HeadView(Context context) {
		super(context);
		this.activity = (Activity) context;
	}

	public HeadView(Context context, AttributeSet attr) {
		super(context, attr);
		this.activity = (Activity) context;
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setOrderNum(int orderNum) {
		// Concatenating with "" turns the int into text, so 3 becomes "3"; setText with a bare int
		// would treat it as a resource id.
		orderNumText.setText("" + orderNum);
	}

	void finishActivity() {
		activity.finish();
	}

	void callTel() {
		showCallDialog();
	}
	
	/**
	 * Only hides the telephone view and shows nothing in its place.
	 */
	public void showTelOnly(){
		ViewUtils.setGone(telView,true);
	}

	public void hideSurroundingView(){
		// setGone with false makes surroundingView visible.
		ViewUtils.setGone(surroundingView,false);
	}
	public void showNewSns(){
		// Each show method from here on hides the telephone view and makes one other header view
		// visible in its place.
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(newSnsView,false);
	}
	public void showAddFen(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(addFenView,false);
	}
	public void showAdd(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(addView,false);
	}
	public void showChooseContact(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(chooseContactView,false);
	}
	public void showCash(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(cashView,false);
	}

	public void showUploadSns(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(uploadSnsView,false);
	}
	
	public void showRule(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(ruleView,false);
	}
	public void showDefault(){
		ViewUtils.setGone(telView,true);
		ViewUtils.setGone(defaultView,false);
	}

	public void hideBack() {
		ViewUtils.setGone(backView, true);
	}

	public void showCallDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("温馨提示");
		// The number shown comes from the tel string resource, which is also the number dialled
		// below.
		builder.setMessage("\n您确认拨打 "+activity.getString(R.string.tel)+" 吗?\n");
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					// Does nothing beyond the dialog's own dismissal.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		builder.setPositiveButton(R.string.Ensure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Records the analytics event, then dials the tel resource directly with
						// ACTION_CALL.
						MobclickAgent.onEvent(activity,"CALL_INFO_ID");
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+activity.getString(R.string.tel)));
						activity.startActivity(intent);		
					}
				});

		builder.show();
	}

	void openRegister() {
		PodHotelRegisterActivity_.newIntentBuilder(activity).start();

	}
}
