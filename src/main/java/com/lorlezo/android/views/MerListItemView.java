/*
 * Shows one merchant row and lets the user call it. bind copies the merchant's name, phone,
 * address and image into the child views. dialPhone reads the phone back from its TextView and
 * hands it to confirmCall, which asks for confirmation in a dialog before starting the call. The
 * child view fields are set from outside this class and are null until then.
 */
package com.lorlezo.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.MerchantBean;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class MerListItemView extends RelativeLayout{
	Context context;
	ImageView iconImage;
	TextView nameText;
	TextView phoneText;
	ImageView callButton;
	TextView distanceText;
	TextView addressText;

	public MerListItemView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * distance is in metres.
	 */
	public void bind(MerchantBean merchant, int distance) {
		nameText.setText(merchant.getMerchantName());
		phoneText.setText(merchant.getServicePhone());
		addressText.setText(merchant.getAddress());
		// For example a distance of 350 shows as 350m; the value is never converted to kilometres.
		distanceText.setText(distance + "m");
		Picasso.with(context).load(merchant.getImgSrc()).into(iconImage);
	}

	void dialPhone(){
		// Uses the text last set by bind, so it dials whatever merchant this row was last bound
		// to.
		confirmCall(phoneText.getText().toString());
	}
	
	public void confirmCall(final String tel) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    builder.setTitle("温馨提示");
	    builder.setMessage("\n您确认拨打 " + tel + " 吗?\n");
	    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	      }
	    });
	    builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	         // The analytics event is recorded only when the positive button is pressed, just
	         // before the call intent starts.
	         MobclickAgent.onEvent(context, "CALL_INFO_ID");
	         Intent tellIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel));
	         context.startActivity(tellIntent);
	      }
	    });
	    builder.show();
	}
}
