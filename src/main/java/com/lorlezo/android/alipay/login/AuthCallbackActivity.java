/*
 * Shows the data URI that started the activity, plus two of its query values, in one text view.
 */
package com.lorlezo.android.alipay.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.melsator.android.R;

public class AuthCallbackActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth_callback);
		TextView t = (TextView) findViewById(R.id.callback_text);
		// An absent query parameter yields null, and string concatenation prints it as the text
		// null.
		t.setText("状态代码为：" + getIntent().getData().getQueryParameter("resultCode") + "\n" +
				"openId：" + getIntent().getData().getQueryParameter("openId") + "\n" +
				"getData: " + getIntent().getData().toString());
	}
}
