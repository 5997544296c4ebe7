package com.lorlezo.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.views.HeadView;

/**
 * Shows one web page (an http link or a file:///android_asset page) in a WebView, with back and
 * forward buttons over the page history.
 */
public class PodHotelHttpShowActivity extends PodinnActivity {

	HeadView headView;
	ImageView backButton;
	ImageView forwardButton;
	WebView webView;
	View loadingView;

	String pageType;
	String url;
	String pageTitle;

	void refreshPage() {
		headView.setTitle(pageTitle);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String finishedUrl) {
				backButton.setEnabled(view.canGoBack());
				forwardButton.setEnabled(view.canGoForward());
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// The no-network layout replaces the page that failed to load.
				ViewUtils.setGone(loadingView, false);
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
				}
			}
		});
		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView.canGoForward()) {
					webView.goForward();
				}
			}
		});
		ViewUtils.setGone(loadingView, true);
		webView.loadUrl(url);
	}
}
