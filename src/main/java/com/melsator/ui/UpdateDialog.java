/*
 * Wraps a platform Dialog that shows the update layout. The constructor builds the dialog, centres
 * it, stops touches outside it from cancelling it, and wires the download and cancel listeners.
 * The dialog field is package-private so those listeners can dismiss it, and show skips the call
 * if the dialog is already visible.
 */
package com.melsator.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.melsator.android.R;

public class UpdateDialog {
	Dialog dialog;
	private TextView descriptView;
	private Context context;
	private TextView cancelView;
	private TextView downloadView;
	public UpdateDialog(Context context){
		this.context = context;
		dialog = new Dialog(context,R.style.dialog);
		dialog.setContentView(R.layout.dialog_update);
		descriptView = (TextView) dialog.findViewById(R.id.descript);
		cancelView = (TextView) dialog.findViewById(R.id.cancel);
		downloadView = (TextView) dialog.findViewById(R.id.downLoad);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCanceledOnTouchOutside(false);
		downloadView.setOnClickListener(new DownloadClickListener(this,context));
		cancelView.setOnClickListener(new CancelClickListener(this));
	}

	public void show(){
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
}
