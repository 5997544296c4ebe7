/*
 * Dialog that shows the tips layout with a single confirm button, whose TipsDismissListener closes
 * it. onStart, onStop and onSaveInstanceState only call the superclass.
 */
package com.melsator.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.melsator.android.R;

public class TipsDialog extends Dialog {

	private Button confirmButton;
	private Context context;

	public TipsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_dialog_tips);
		confirmButton = (Button) findViewById(R.id.conformBt);
		confirmButton.setOnClickListener(new TipsDismissListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public Bundle onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

}
