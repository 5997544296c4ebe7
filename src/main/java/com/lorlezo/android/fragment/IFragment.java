/*
 * Account page fragment that shows the user's name and phone, loads and uploads the avatar, opens
 * the account screens and handles logout. Each network request goes through the shared
 * WebServiceUtil instance with this fragment as its callback, and onResult branches on the type of
 * the object it receives. Login changes arrive over EventBus as UpdateLogInEvent. The cached name
 * and phone live in the activity's shared preferences, which showLoginInfo reads. The root view is
 * inflated once and reused whenever the view is recreated.
 */
package com.lorlezo.android.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.lorlezo.android.activity.ChangeMyPassWordActivity_;
import com.lorlezo.android.activity.MyCashListActivity_;
import com.lorlezo.android.activity.MyCollectionListActivity_;
import com.lorlezo.android.activity.MyCommentsListActivity_;
import com.lorlezo.android.activity.MyFenListActivity_;
import com.lorlezo.android.activity.MyMemberCardListActivity_;
import com.lorlezo.android.activity.MyMessageListActivity_;
import com.lorlezo.android.activity.MyMoneyListActivity_;
import com.lorlezo.android.activity.MyOrdersListActivity_;
import com.lorlezo.android.activity.MyPassagersListActivity_;
import com.lorlezo.android.activity.MySelfPriceListActivity_;
import com.lorlezo.android.activity.MyVoucherListActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.MyGridItemBean;
import com.lorlezo.android.beans.MyPodinBean;
import com.lorlezo.android.config.AlipayOpenPlatfrom;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.otto.LogOutEvent;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.BetMobileImgParser;
import com.lorlezo.android.parsers.MyPodinParser;
import com.lorlezo.android.parsers.UploadMobileImgParser;
import com.lorlezo.android.photocrop.BasePhotoCropFragment;
import com.lorlezo.android.photocrop.CropHelper;
import com.lorlezo.android.photocrop.CropParams;
import com.lorlezo.android.request.BetMobileImgRequest;
import com.lorlezo.android.request.CanceledRequest;
import com.lorlezo.android.request.MyPodinRequest;
import com.lorlezo.android.request.UploadMobileImgRequest;
import com.lorlezo.android.tools.BitmapTools;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.WebServiceLogin;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class IFragment extends BasePhotoCropFragment {
	/**
	 * The cached login info is shown only when AlipayOpenPlatfrom.alipayEnabled is false;
	 * otherwise the views keep whatever they already show.
	 */
	void initUserInfo() {
		Log.e("jordan", "initIFragment");
		if (MelsatorFlag.melsatorEnabled) {

		}
		if (!AlipayOpenPlatfrom.alipayEnabled) {
			showLoginInfo();
		}
	}

	@Override
	public CropParams getCropParams() {
		// Returns the single cropParams field, so every crop and onPhotoCropped share the same
		// settings and output uri.
		return cropParams;
	}

	/**
	 * Called from the confirmLogout dialog: it shows the progress dialog and sends a
	 * CanceledRequest; the String branch of onResult treats "OK" as a completed logout.
	 */
	protected void onCropCancelledRequest() {
		WebServiceUtil api = WebServiceUtil.getInstance();
		showProgressDialog();
		api.setRequest(new CanceledRequest((PodinnActivity) getActivity(),
				this));
		api.execute((Void)null);
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		// The image is read back from cropParams.uri, not from the uri argument, which is unused.
		Bitmap bitmap = CropHelper.decodeUriAsBitmap(getActivity(),
				cropParams.uri);
		avatarView.setImageBitmap(bitmap);
		// The bitmap is encoded as a string by BitmapTools and uploaded; the avatar view already
		// shows the new image before the upload replies.
		String strimg = BitmapTools.bitmapToString(bitmap);
		uploadAvatar(strimg);
	}

	@Override
	public void onCropCancelled() {
	}

	@Override
	public void onCropFailed(String message) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Registered for the fragment's whole life, not only while the view exists; onDestroy
		 // unregisters it.
		 EventBus.getDefault().register(this);
		// The host must be a PodinnActivity. Both preference stores are fetched once here and
		// later used by showLoginInfo, goLogin and the logout branch of onResult.
		podSharedPrefs = ((PodinnActivity) getActivity()).getPodShared();
		loginPrefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable t) {
			// Failures while unregistering are ignored.
		}
	}
	
	/**
	 * The onEventMainThread name makes EventBus deliver this on the main thread, so views may be
	 * touched; only a login event reloads the profile and avatar.
	 */
	public void onEventMainThread(UpdateLogInEvent event) {
		Log.e("jordan", "IFragment UpdateLogInEvent");
		if(event.isLogin()){
			requestMyPodin();
			requestAvatar();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built only on the first call; later calls return the cached view, so the profile and
		// avatar requests here happen once, and only if already logged in.
		if (rootView == null) {
			Log.e("jordan", "IFragment onCreateView");
			// Inflated without a parent, so the container's layout params are not applied to the
			// root.
			rootView = inflater.inflate(R.layout.fragment_i, null);
			if (loginState.isLoggedIn()) {
				requestMyPodin();
				requestAvatar();
			}
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private SharedPreferences podSharedPrefs;
	private SharedPreferences loginPrefs;
	TextView authView;
	TextView nameView;
	TextView phoneView;

	private ArrayList<MyPodinBean> podinBeans;
	ImageView avatarView;
	LoginStateNew loginState;
	boolean loginPending;
	/**
	 * Cached for the fragment's life so the layout is inflated only once.
	 */
	private View rootView;
	private ArrayList<MyGridItemBean> gridItems = new ArrayList<MyGridItemBean>();
	CropParams cropParams = new CropParams();
	/**
	 * Order matters: the dialog in showAvatarOptions maps item 0 to picking a photo and item 1 to
	 * capturing one.
	 */
	private String[] pickOptions = new String[] { "相册", "拍照" };

	/**
	 * Uses only the first bean, and a null list does nothing. In the masked mode the phone keeps
	 * its first 3 and last 4 characters, so 12345678901 becomes 123****8901, which needs at least
	 * four characters. The name keeps its first character and stars the rest, so ABC becomes A**.
	 * An empty name leaves the name view unchanged.
	 */
	private void showPodinInfo(ArrayList<MyPodinBean> podinBeans) {
		if(podinBeans != null){
			String phoneNum = podinBeans.get(0).getPM_MOBILE();
			String emailAddr = podinBeans.get(0).getPM_EMAIL();
			String userName = podinBeans.get(0).getPM_NAME();
			if (AlipayOpenPlatfrom.alipayEnabled) {
				authView.setVisibility(View.VISIBLE);
				phoneView.setText(phoneNum
						.substring(0, 3)
						+ "****"
						+ phoneNum.substring(phoneNum
								.length() - 4));
				if (!TextUtils.isEmpty(userName)) {
					StringBuilder sb = new StringBuilder();
					for (int k = 1; k < userName.length(); k++) {
						sb.append("*");
					}
					nameView.setText(userName
							.substring(0, 1)
							+ sb.toString());
				}
			} else {
				phoneView.setText(phoneNum);
				if (!TextUtils.isEmpty(userName)) {
					nameView.setText(userName);
				}
			}
		}
	}

	private void requestMyPodin() {
		WebServiceUtil api = WebServiceUtil.getInstance();
		// Shows the progress dialog that onResult dismisses whatever result arrives.
		showProgressDialog();
		api.setRequest(new MyPodinRequest((PodinnActivity) getActivity(),
				this));
		api.execute((Void)null);
	}

	@Override
	public void onResult(Object result) {
		super.onResult(result);
		// Dismissed for every result type, including replies to avatar requests that never showed
		// the dialog.
		dismissProgressDialog();
		// A String result is treated as a logout status; the dialog is shown for any status, but
		// only "OK" clears the login.
		if (result instanceof String) {
			String statusCode = (String)result;
			AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
			dialog.setTitle("温馨提示：");
			dialog.setCancelable(false);
			if (statusCode.equals("OK")) {
				// On success the flag is cleared, the login state is logged out and
				// WebServiceLogin runs with a listener that does nothing. The views are then
				// reset, the cached name and login flag are cleared, and LogOutEvent is posted.
				AlipayOpenPlatfrom.alipayEnabled = false;
				loginState.logout();
				WebServiceLogin api = WebServiceLogin.getInstance();
				api.setNotify(new WebServiceLogin.Notify() {

					@Override
					public void onNotify(String onoff) {

					}
				});
				api.execute((Void)null);
				dialog.setMessage("注销成功");
				authView.setVisibility(View.GONE);
				nameView.setText("点击登录");
				phoneView.setText("");
				// An empty userName makes showLoginInfo, goLogin and showAvatarOptions treat the
				// user as logged out; userPhone is left as it is.
				podSharedPrefs.edit().putString("userName", "").commit();
				loginPrefs.edit().putBoolean("isLogin", false).commit();
				EventBus.getDefault().post(new LogOutEvent());
			}
			dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					dialogInterface.dismiss();
				}

			});
			dialog.show();
		} else if (result instanceof MyPodinParser) {
			podinBeans = new ArrayList<MyPodinBean>();
			// The freshly created list is replaced at once by the parser's list; the first bean's
			// name and phone are also cached so that showLoginInfo can show them later.
			podinBeans = ((MyPodinParser) result).getMypodnBeanlist();
			showPodinInfo(podinBeans);
			authView.setVisibility(View.VISIBLE);
			SharedPreferences.Editor editor = podSharedPrefs.edit();
			MyPodinBean bean = ((MyPodinParser) result)
					.getMypodnBeanlist().get(0);
			editor.putString("userName", bean.getPM_NAME());
			editor.putString("userPhone", bean.getPM_MOBILE());
			editor.commit();
		} else if (result instanceof UploadMobileImgParser) {
			if (!TextUtils.isEmpty(result.toString())) {
				Toaster.showShort(getActivity(), "上传头像成功");
				Log.e("jordan", "head image path: " + result.toString());
			}
		} else if (result instanceof BetMobileImgParser) {
			String resultString = result.toString(); 
			// The reply starts with a two-character status. After "OK" the remainder is the image
			// address, so "OKabc" stores "abc" under userIconImage and Picasso loads it, with the
			// default icon as placeholder and error image.
			if (resultString.startsWith("OK")) {
				try {
					SharedPreferences.Editor editor = podSharedPrefs.edit();
					editor.putString("userIconImage", resultString.substring(2));
					editor.commit();
					Picasso.with(getActivity()).load(resultString.substring(2))
	                .fit()
	                .placeholder(R.drawable.user_icon)
	                .error(R.drawable.user_icon)
	                .into(avatarView);
				} catch (Exception e) {
					
				}
				
				Log.e("jordan", "head image path: " + result.toString());
			} else if (resultString.startsWith("NO")) {
				// "NO" shows the default icon; any other prefix leaves the avatar view unchanged.
				avatarView.setImageResource(R.drawable.user_icon);
			}
		}
	}

	/**
	 * Unlike requestMyPodin, shows no progress dialog; the reply is handled in the
	 * BetMobileImgParser branch of onResult.
	 */
	private void requestAvatar() {
		WebServiceUtil api = WebServiceUtil.getInstance();
		api.setRequest(new BetMobileImgRequest((PodinnActivity) getActivity(),
				this));
		api.execute((Void)null);
	}

	/**
	 * Success is reported by a toast in the UploadMobileImgParser branch when the result's text is
	 * not empty.
	 */
	private void uploadAvatar(String strimg) {
		WebServiceUtil api = WebServiceUtil.getInstance();
		api.setRequest(new UploadMobileImgRequest(
				(PodinnActivity) getActivity(), strimg, this));
		api.execute((Void)null);
	}

	private void showLoginInfo() {
		// An empty cached name is treated as logged out, so the name view prompts for login; the
		// phone text is set either way, possibly to an empty string.
		String userName = podSharedPrefs.getString("userName", "");
		String userPhone = podSharedPrefs.getString("userPhone", "");
		if ("".equals(userName)) {
			nameView.setText("点击登录");
			phoneView.setText(userPhone);
		} else {
			nameView.setText(userName);
			phoneView.setText(userPhone);
			authView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each open method starts one account screen through that activity's own builder factory, with
	 * this fragment as the starting context.
	 */
	void openOrders() {
		MyOrdersListActivity_.createIntentBuilder(this).start();
	}

	void openMoney() {
		MyMoneyListActivity_.intentBuilder(this).start();
	}

	void openFen() {
		MyFenListActivity_.intentBuilder(this).start();
	}

	void openMessages() {
		MyMessageListActivity_.intentBuilder(this).start();
	}

	void openComments() {
		MyCommentsListActivity_.intentBuilder(this).start();
	}

	void openChangePassword() {
		ChangeMyPassWordActivity_.intent(this).start();
	}

	void openMemberCards() {
		MyMemberCardListActivity_.builder(this).start();
	}

	void openCash() {
		MyCashListActivity_.intent(this).start();
	}

	void openVouchers() {
		MyVoucherListActivity_.intentBuilder(this).start();
	}

	void openSelfPrices() {
		MySelfPriceListActivity_.intentBuilder(this).start();
	}

	void openCollections() {
		MyCollectionListActivity_.intent(this).start();
	}

	void openPassagers() {
		MyPassagersListActivity_.intentBuilder(this).start();
	}

	void showAvatarOptions() {
		// Reads the name again from the activity's preferences; with no name, login opens instead
		// of the photo choice.
		String store = ((PodinnActivity) getActivity()).getPodShared()
				.getString("userName", "");
		if (store == null || "".equals(store)) {
			PodHotelLogInActivity_.newIntentBuilder(getActivity())
					.fromMainActivity(false).start();
		} else {
			AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
			ad.setItems(pickOptions, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Indexes follow the order of pickOptions: 0 starts picking a photo and 1
					// starts capturing one.
					switch (which) {
					case 0:
						// pick photo
						IFragment.this.startPickPhoto();
						break;
					case 1:
						IFragment.this.startCaptureImage();
						break;
					}
				}
			});
			ad.show();
		}
	}

	void goLogin() {
		// Opens login only when no user name is cached; otherwise the call does nothing.
		String store = podSharedPrefs.getString("userName", "");
		if (store == null || "".equals(store)) {
			PodHotelLogInActivity_.newIntentBuilder(getActivity())
					.fromMainActivity(false).start();
		}
	}

	void confirmLogout() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle("温馨提示：");
		dialog.setMessage("您是否要注销吗？");
		dialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Confirming runs the logout request; the negative button only closes the
						// dialog.
						IFragment.this.onCropCancelledRequest();
					}
				});
		dialog.setNegativeButton("否", null);
		dialog.show();
	}
}
