/*
 * Remote-control screen: each button swaps between a pressed and a normal image and, on press,
 * sends a key value over HTTP on its own KeyReportThread. In local mode the value is an Android
 * key code sent under "KeyControl"; otherwise it is a mapped code sent under controlTarget, or
 * openTarget for the open button. Down and up touches on buttons with an Android key code are also
 * posted to the Controller as KeyEvents. setConfig must run before the view is created, and
 * Controller callbacks arrive through RemoteHandler, which may schedule a ReachabilityTask.
 */
package com.melsator.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.melsator.activty.Controller;
import com.melsator.activty.PodControl;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultCallback;

public class TvRemoteFragment extends Fragment implements View.OnClickListener,
		View.OnTouchListener {

	private View rootView;
	private ImageView openButton;
	private ImageView voiceButton;
	private TextView nameText;
	private ImageView upButton;
	private ImageView downButton;
	private ImageView leftButton;
	private ImageView rightButton;
	private ImageView okButton;
	private ImageView backButton;
	private ImageView homeButton;
	private ImageView voiceUpButton;
	private ImageView voiceDownButton;

	protected PodControl podControl = null;
	/**
	 * Package-visible so ReachabilityTask can call it; a new instance replaces it each time the
	 * view is created.
	 */
	protected Controller controller = null;

	private String host;
	private String openTarget;
	private String controlTarget;

	/**
	 * Package-visible because KeyReportThread copies it into every request it posts.
	 */
	String extra;
	/**
	 * Chooses between Android key codes under "KeyControl" and mapped codes under the configured
	 * targets.
	 */
	private boolean localMode;

	private ResultCallback statusListener = new NoOpTvStatusListener(this);
	/**
	 * Set on the first visible hint, so "out" is only reported after the screen has been shown.
	 */
	private boolean flag = false;

	/**
	 * Must be called before onCreateView, because initViews hands host to the Controller at that
	 * point.
	 */
	public void setConfig(boolean localMode, String host, String controlTarget,
			String extra, String openTarget) {
		this.localMode = localMode;
		this.host = host;
		this.controlTarget = controlTarget;
		this.extra = extra;
		this.openTarget = openTarget;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused; detaching it from any old parent is required
		// because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.melsator_tv_fragment, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		initViews(rootView);
		return rootView;
	}

	private void initViews(View rootView) {
		openButton = (ImageView) rootView.findViewById(R.id.openBt);
		nameText = (TextView) rootView.findViewById(R.id.name);
		nameText.setText("");
		okButton = (ImageView) rootView.findViewById(R.id.okBt);
		upButton = (ImageView) rootView.findViewById(R.id.upBt);
		downButton = (ImageView) rootView.findViewById(R.id.downBt);
		leftButton = (ImageView) rootView.findViewById(R.id.leftBt);
		rightButton = (ImageView) rootView.findViewById(R.id.rightBt);
		homeButton = (ImageView) rootView.findViewById(R.id.homeBt);
		backButton = (ImageView) rootView.findViewById(R.id.backBt);
		voiceDownButton = (ImageView) rootView.findViewById(R.id.voicedown);
		voiceUpButton = (ImageView) rootView.findViewById(R.id.voiceUp);
		voiceButton = (ImageView) rootView.findViewById(R.id.voiceBt);

		upButton.setOnTouchListener(this);
		leftButton.setOnTouchListener(this);
		downButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		backButton.setOnTouchListener(this);
		homeButton.setOnTouchListener(this);

		openButton.setOnTouchListener(this);
		voiceUpButton.setOnTouchListener(this);
		voiceDownButton.setOnTouchListener(this);
		voiceButton.setOnTouchListener(this);

		// The application object must be a PodControl; its vibrate setting is copied into the
		// Controller when the view is built.
		podControl = (PodControl) getActivity().getApplication();
		controller = new Controller(getActivity());
		controller.setHOST_ADDRESS(host);
		controller.bVibrate = podControl.bVibrate;

		// On a failed initialize the app is asked to exit, yet the callback below is still
		// installed.
		if (!controller.initialize()) {
			podControl.ExitAPP("Failed to initialize Controller!!!");
		}
		// A Handler created here binds to the creating thread's looper, so controller messages are
		// handled on the UI thread.
		controller.setCallback(new RemoteHandler(this));
	}

	/**
	 * Posts a ReachabilityTask after duration milliseconds, e.g. 300 when RemoteHandler gets code
	 * 1002; the new Handler uses the calling thread's looper.
	 */
	protected void checkReachableAfter(int duration) {
		Handler handler = new Handler();
		handler.postDelayed(new ReachabilityTask(this), duration);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		// keyCode stays -1 for buttons with no Android key, namely voiceBt and openBt, which keeps
		// them out of the KeyEvent posting at the end.
		int keyCode = -1;
		int mappedKeyCode = -1;

		// Each case swaps the button image on press and release but sends its key only on
		// ACTION_DOWN, so one tap yields one request.
		switch (v.getId()) {
		case R.id.backBt:
			keyCode = KeyEvent.KEYCODE_BACK;
			mappedKeyCode = 0x0E;

			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_back);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_back_h);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					// Adding "" turns the int into its decimal text, so 0x0E is sent as "14".
					sendKeyAsync(controlTarget, 0x0E + "");
				}
			}
			break;
		case R.id.voiceBt:
			mappedKeyCode = 0x0F;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// In local mode this button sends nothing, and with keyCode left at -1 it posts no
				// KeyEvent either.
				if (!localMode) {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		// Sends only in remote mode, but its KEYCODE_MENU is still posted to the Controller below
		// in either mode.
		case R.id.menuBt:
			keyCode = KeyEvent.KEYCODE_MENU;
			mappedKeyCode = 0x0C;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_mute);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.tv_btn_catalog_hover);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (!localMode) {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;

		case R.id.homeBt:
			keyCode = KeyEvent.KEYCODE_HOME;
			mappedKeyCode = 0x1B;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_switch);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_switch_h);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		case R.id.voicedown:
			keyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
			mappedKeyCode = 0x12;
			// The volume buttons only restore their image on release; they set no pressed image,
			// and a cancelled touch leaves the image unchanged.
			if (MotionEvent.ACTION_UP == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_volumeless);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		case R.id.voiceUp:
			keyCode = KeyEvent.KEYCODE_VOLUME_UP;
			mappedKeyCode = 0x11;
			if (MotionEvent.ACTION_UP == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_volumeup);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;

		case R.id.downBt:
			keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
			mappedKeyCode = 0x16;

			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowunder);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v)
						.setImageResource(R.drawable.ic_tv_arrowunder_h);
			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, 0x16 + "");
				}
			}
			break;
		case R.id.upBt:
			keyCode = KeyEvent.KEYCODE_DPAD_UP;
			mappedKeyCode = 0x15;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowon);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowon_h);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					// The same text that 0x15 + "" would give, since 0x15 is 21.
					sendKeyAsync(controlTarget, "21");
				}
			}
			break;
		case R.id.leftBt:
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			mappedKeyCode = 0x17;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowleft);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowleft_h);
			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		case R.id.rightBt:
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			mappedKeyCode = 0x18;

			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowright);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowright_h);
			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", keyCode + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		case R.id.okBt:
			keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
			mappedKeyCode = 0x19;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_ok);
			} else if (action == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setImageResource(R.drawable.ic_tv_ok_h);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					// Local mode sends KEYCODE_ENTER here, while the KeyEvent posted below uses
					// KEYCODE_DPAD_CENTER.
					sendKeyAsync("KeyControl", KeyEvent.KEYCODE_ENTER + "");
				} else {
					sendKeyAsync(controlTarget, mappedKeyCode + "");
				}
			}
			break;
		case R.id.openBt:
			// Every action, including moves and cancels, goes straight to the controller with the
			// media-previous key; in remote mode the request goes to openTarget, and 0x1A and 0x01
			// are sent as "26" and "1".
			controller.postRawKey(action, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (localMode) {
					sendKeyAsync("KeyControl", 0x1A + "");
				} else {
					sendKeyAsync(openTarget, 0x01 + "");
				}
			}
			break;
		default:
			break;
		}

		// Consuming DOWN keeps the view receiving the rest of the gesture; moves and cancels
		// return false and post no KeyEvent.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			if (keyCode != -1) {
				// MotionEvent and KeyEvent both use 0 for down and 1 for up, so the touch action
				// doubles as the key action.
				controller.postKeyEvent(new KeyEvent(action, keyCode));
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each press starts its own thread to keep network work off the UI thread; separate threads
	 * give no ordering between requests.
	 */
	private void sendKeyAsync(String paramKey, String paramValue) {
		new KeyReportThread(this, paramKey, paramValue).start();
	}

	/**
	 * The phone comes from the PodControl singleton rather than the preferences, and the reply is
	 * dropped by NoOpTvStatusListener.
	 */
	private void sendStatus(String status) {
		String host = PodControl.getInstance().getPhone();
		RequestLauncher.fetchThreeText(host, status, "", statusListener);
	}

	/**
	 * Reports an empty status when shown and "out" when hidden after a first showing; it needs
	 * neither the activity nor the Controller.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			sendStatus("");
			flag = true;
		} else {
			if (flag) {
				sendStatus("out");
			}
		}
	}
}
