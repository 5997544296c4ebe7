/*
 * Shows a TV remote screen that sends button presses to a Controller aimed at the host address
 * from the intent. initView routes every button through onTouch, creates the Controller from the
 * PodControl application object, and calls ExitAPP if initialize returns false. onTouch switches
 * each button between its pressed and normal image and, on ACTION_DOWN and ACTION_UP, posts a
 * KeyEvent with the button's key code. openBt instead forwards every touch action as a raw key.
 * Controller callbacks either show a toast or schedule a reachability check.
 */
package com.melsator.activty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;

public class TvControlActivity extends PodinnActivity implements OnTouchListener{
	private ImageView backBt;
	private ImageView homeBt;
	private ImageView backHomeBt;
	private ImageView menuBt;
	private ImageView upBt;
	private ImageView leftBt;
	private ImageView downBt;
	private ImageView rightBt;
	private ImageView voiceBt;
	private ImageView openBt;
	private ImageView okBt;
	private ImageView voiceUp;
	private ImageView voicedown;
	private TextView name;
	String hostIp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_tv_fragment);
		// The address may arrive with line breaks, so they are stripped before it reaches
		// setHOST_ADDRESS.
		hostIp=getIntent().getStringExtra("hostIp");
		if (hostIp!=null && !"".equals(hostIp)) {
			hostIp=hostIp.replace("\n", "");
		}
		initView();
	}

	private void initView() {
		openBt = (ImageView)findViewById(R.id.openBt);
		name = (TextView)findViewById(R.id.name);
		name.setText("\u7535\u89c6");
		okBt = (ImageView)findViewById(R.id.okBt);
		upBt = (ImageView)findViewById(R.id.upBt);
		downBt = (ImageView)findViewById(R.id.downBt);
		leftBt = (ImageView)findViewById(R.id.leftBt);
		rightBt = (ImageView)findViewById(R.id.rightBt);
		homeBt = (ImageView)findViewById(R.id.homeBt);
		backHomeBt = (ImageView)findViewById(R.id.backHomeBt);
		backBt = (ImageView)findViewById(R.id.backBt);
		voicedown = (ImageView) findViewById(R.id.voicedown);
		voiceUp = (ImageView)findViewById(R.id.voiceUp);
		voiceBt = (ImageView)findViewById(R.id.voiceBt);
		
		backHomeBt.setVisibility(View.VISIBLE);
		backHomeBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		upBt.setOnTouchListener(this);
		leftBt.setOnTouchListener(this);
		downBt.setOnTouchListener(this);
		rightBt.setOnTouchListener(this);
		okBt.setOnTouchListener(this);
		backBt.setOnTouchListener(this);
		homeBt.setOnTouchListener(this);
		openBt.setOnTouchListener(this);
		voiceUp.setOnTouchListener(this);
		voicedown.setOnTouchListener(this);
		voiceBt.setOnTouchListener(this);

		// Only works if the app's Application class is PodControl; otherwise the cast throws.
		podControl = (PodControl) getApplication();
		controller = new Controller(this);

		// The host address and vibrate flag are set before initialize, which runs after them.
		controller.setHOST_ADDRESS(hostIp);
		controller.bVibrate = podControl.bVibrate;

		if (!controller.initialize()) {
			podControl.ExitAPP("Failed to initialize Controller!!!");
		}
		
		// Message 1001 shows a toast; message 1002 starts a reachability check 300 ms later
		// through confirmConnection.
		controller.setCallback(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1001:
					Toast.makeText(getApplicationContext(), "\u65e0\u6cd5\u8fde\u63a5\u5230\u63a7\u5236\u76ee\u6807", Toast.LENGTH_SHORT)
							.show();
					break;
				case 1002:
					confirmConnection(300);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Posts to a Handler on the calling thread's looper, so isReachableAsync runs there after
	 * delay milliseconds.
	 */
	protected void confirmConnection(int delay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				controller.isReachableAsync();
			}
		}, delay);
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
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		// -1 means "no key": buttons that leave it unchanged, such as voiceBt, update only their
		// image or do nothing.
		int keycode = -1;
		int action = event.getAction();
		switch (v.getId()) {
		case R.id.backBt:
			keycode = KeyEvent.KEYCODE_BACK;
			// UP and CANCEL both restore the normal image, so a finger sliding off the button does
			// not leave it showing as pressed.
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_back);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_back_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;
		case R.id.voiceBt:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
			}
			break;
		case R.id.menuBt:
			keycode = KeyEvent.KEYCODE_MENU;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
			}
			break;
		case R.id.openBt:
			// Sent for every action, including MOVE and CANCEL, before any filtering.
			controller.postRawKey(action, 88);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;
			
		case R.id.upBt:
			keycode = KeyEvent.KEYCODE_DPAD_UP;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowon);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowon_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;
		case R.id.leftBt:
			keycode = KeyEvent.KEYCODE_DPAD_LEFT;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowleft);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowleft_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;
		case R.id.rightBt:
			keycode = KeyEvent.KEYCODE_DPAD_RIGHT;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowright);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowright_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;
		case R.id.okBt:
			keycode = KeyEvent.KEYCODE_DPAD_CENTER;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_ok);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_ok_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN){
			}
			break;
		case R.id.downBt:
			keycode = KeyEvent.KEYCODE_DPAD_DOWN;
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowunder);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_arrowunder_h);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
			break;

		case R.id.homeBt:
			if (MotionEvent.ACTION_UP == action
					|| MotionEvent.ACTION_CANCEL == action) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_switch);

			} else if (action == MotionEvent.ACTION_DOWN) {

				((ImageView) v).setImageResource(R.drawable.ic_tv_switch_h);
			}
			
			keycode = KeyEvent.KEYCODE_HOME;
			break;
		case R.id.voicedown:
			keycode = KeyEvent.KEYCODE_VOLUME_DOWN;
			// The volume buttons reset their image only on UP and never set a pressed image.
			if (MotionEvent.ACTION_UP == action){
				((ImageView) v).setImageResource(R.drawable.ic_tv_volumeless);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN){
			}
			break;
		case R.id.voiceUp:
			keycode = KeyEvent.KEYCODE_VOLUME_UP;
			if (MotionEvent.ACTION_UP == action){
				((ImageView) v).setImageResource(R.drawable.ic_tv_volumeup);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN){
			}
			break;
		default:
			break;
		}
		// The MotionEvent action is passed straight in as the KeyEvent action; this works because
		// ACTION_DOWN (0) and ACTION_UP (1) have the same values in both classes, and it is why
		// other actions are filtered out here.
		if(action == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == action){
			if (keycode != -1) {
				controller.postKeyEvent(new KeyEvent(action,keycode));
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Both are assigned in initView and then used by onTouch and confirmConnection; touches that
	 * arrive before initView would find them null.
	 */
	protected PodControl podControl = null;
	protected Controller controller = null;
	

}
