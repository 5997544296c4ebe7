/*
 * Shows one banner image and, on tap, sends the banner's link to a web page, hotel detail, hotel
 * list or login screen. A z link needs a logged-in user, so it is kept in pendingLink and opened
 * later from onEventMainThread when an UpdateLogInEvent reports login. Registration with the
 * default EventBus in onCreate and unregistration in onDestroy limit those events to the
 * fragment's lifetime.
 */
package com.lorlezo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.lorlezo.android.activity.PodHotelDetailActivity_;
import com.lorlezo.android.activity.PodHotelHttpShowActivity_;
import com.lorlezo.android.activity.PodHotelListActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.tools.LoginStateNew;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerFragment extends BaseFragment {

	ImageView bannerImage;

	BannerBean bannerBean;

	LoginStateNew loginState;

	void loadBannerImage() {
		// Needs bannerBean and bannerImage set first; fit() scales the picture to the ImageView's
		// size.
		Picasso.with(getActivity()).load(bannerBean.getPicPath()).fit().into(bannerImage);
	}

	private String pendingLink;

	// Opens the banner link; the first letter of a non-http link selects the target screen
	void bannerImage() {

		try {
			String link = bannerBean.getLink();
			if (!TextUtils.isEmpty(link)) {
				String category = link.substring(0, 1);
				Intent intent = new Intent();
				Matcher matcher = null;
				if (link.startsWith("http")) {
					PodHotelHttpShowActivity_.intent(this).link(link)
							.title(bannerBean.getTitle()).start();
				} else if ((matcher = Pattern.compile("[a-zA-Z]:(.+)")
						.matcher(link)).find()
						&& !"f".equalsIgnoreCase(category)) {
					// find() searches anywhere in the link. For "h:1024", category is "h" and
					// group(1) is "1024", which becomes the hotel id. Links starting with f, or
					// with a letter not handled below, do nothing.
					if ("h".equalsIgnoreCase(category)) {
						PodHotelDetailActivity_.buildIntent(this)
								.setHotelId(matcher.group(1)).start();
					} else if ("s".equalsIgnoreCase(category)) {
						PodHotelListActivity_.intent(this).start();
					} else if ("y".equalsIgnoreCase(category)) {
						PodHotelListActivity_.intent(this).start();
					} else if ("z".equalsIgnoreCase(category)) {
						// Stored before the login check so onEventMainThread can open it after
						// login, and cleared once it has been opened.
						pendingLink = matcher.group(1);
						if (loginState.isLoggedIn()) {
							PodHotelHttpShowActivity_
									.intent(this)
									.link(matcher.group(1))
									.title(bannerBean.getTitle()).type(category)
									.start();
							pendingLink = null;
						} else {
							PodHotelLogInActivity_.newIntentBuilder(this).start();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void onEventMainThread(UpdateLogInEvent event) {
		Log.e("sam", "UpdateLogInEvent");
		// Opens the stored link only when the fragment is visible and the event reports a login,
		// then clears it so it opens once.
		if (pendingLink != null && isVisible()
				&& event.isLoggedIn()) { // pending for a link
			PodHotelHttpShowActivity_.intent(this)
					.link(pendingLink).title(bannerBean.getTitle()).type("z").start();
			pendingLink = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}

	}

}
