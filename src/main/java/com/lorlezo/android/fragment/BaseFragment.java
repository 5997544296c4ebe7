/*
 * Supplies shared helpers for the app's fragments: a reusable progress dialog, analytics events,
 * result and error handling, and activity transition animations. handleResult checks a result for
 * failure and then always passes it to the onResult hook, which subclasses override.
 */
package com.lorlezo.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.Toast;

import cn.melsator.android.R;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
	private Dialog progressDialog;

	public void showProgressDialog() {
		// Created once and reused. requestWindowFeature must come before setContentView, or
		// Android throws.
		if (progressDialog == null) {
			progressDialog = new Dialog(getActivity(),
					R.style.CustomDialogTheme);
			progressDialog.getWindow();
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(R.layout.progress_dialog);
		}

		if (!progressDialog.isShowing()) {
			// Failures from show() are printed and ignored so the caller keeps running.
			try {
				progressDialog.show();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void trackEvent(String name) {
		MobclickAgent.onEvent(getActivity(), name);
	}

	/**
	 * Shows a load error for a null result and a message for an error string, then passes the
	 * result to {@link #onResult(Object)}.
	 */
	public void handleResult(Object result) {
		if (result == null) {
			Toast.makeText(getActivity(), getString(R.string.load_error),
					Toast.LENGTH_LONG).show();
		} else if (result instanceof String) {
			final String string = result.toString();
			// A string counts as an error when it contains "ex" in any case. For "EX_Sold out" the
			// dialog shows "Sold out", while a string that also contains the marker text checked
			// below gets a fixed toast instead.
			if (string.toLowerCase().contains("ex")) {
				if (string.contains("无权限")) {
					Toast.makeText(getActivity(),"页面超时,请重试", Toast.LENGTH_LONG)
							.show();
				} else {
					showErrorDialog(string.replaceFirst("[eE][Xx]_", ""));
				}
			}
		}
		try {
			// Runs for every result, including null and error strings, so onResult must handle
			// both.
			onResult(result);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void showErrorDialog(String message) {
		try {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity());
			builder.setMessage(message);
			builder.setPositiveButton(R.string.Ensure,
					new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming the error closes the host activity, not just the dialog.
							getActivity().finish();
						}
					});
			builder.show();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void onResult(Object result) {

	}

	public void slideInFromRight() {
		if (isAdded()) {
			// Both transitions take effect only when called right after startActivity or finish.
			getActivity().overridePendingTransition(R.anim.push_in_right,
					R.anim.pull_out_left);
		}
	}

	public void slideInFromLeft() {
		getActivity().overridePendingTransition(R.anim.push_in_left,
				R.anim.pull_out_right);
	}
}
