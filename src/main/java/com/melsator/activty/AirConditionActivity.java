/*
 * Screen that switches one device, identified by equipmentId, on and off and sets its temperature,
 * mode and wind. setup runs once the views are bound: it wires the ring and seek bar listeners,
 * starts a Timer that fires a RefreshTimerTask every minute, and asks for the equipment list
 * through requestStatus. togglePower flips powerOn, greys or re-enables the controls through
 * applyPowerState and sends the power command. The first power-on in a new room also pushes
 * month-based default temperature and mode. Every outgoing command passes through sendAction,
 * which is gated by the shared requestSent flag.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.views.HeadView;
import com.melsator.service.EquipmentListener;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.view.RingControl;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

public class AirConditionActivity extends PodinnActivity {


    TextView currentTempText;
    SeekBar modeSeekBar;

    SeekBar windSeekBar;
    ImageView openButton;
    RingControl ringControl;

    HeadView headView;
    TextView statusText;
    TextView statusMtText;

    /**
     * Holds the state before the next togglePower; it starts true, so the first press takes the
     * switch-off path.
     */
    boolean powerOn = true;//true open

    String equipmentId;
    /**
     * Ring progress that togglePower and applyPowerState(false) restore.
     */
    int targetTemp = 8;
    /**
     * Once-only gate for sendAction: it is set after a request goes out, and togglePower clears it
     * before each default-setting step.
     */
    boolean requestSent = false;
    /**
     * Read only when choosing defaults for May and October; a value above 26 selects progress 13
     * and mode "1".
     */
    float roomTemp = 0f;
    /**
     * Cancelled in onDestroy so the one-minute refresh stops along with the screen.
     */
    private Timer refreshTimer;
    private EquipmentListener resultListener = new ControlResultListener(this);
    private ResultListener errorListener = new ControlErrorListener(this);

    // Static bridge to applyPowerState.
    static void access$1900(AirConditionActivity activity, boolean isOpen) {
        activity.applyPowerState(isOpen);
    }

    public void onEventMainThread(UpdteMyCollectionEvent event) {
    }

    void setup() {
        headView.setTitle("空调控制");
        setupListeners();

        refreshTimer = new Timer();
        RefreshTimerTask task = new RefreshTimerTask(this);
        // Initial delay and period are both 60000 ms, so the first refresh comes one minute after
        // setup; java.util.Timer runs the task on its own background thread, not the UI thread.
        refreshTimer.schedule(task, 60000, 60000);

        requestStatus();
    }

    private void setupListeners() {
        // Progress is set before the listeners are attached, so these starting values do not reach
        // the change listeners.
        modeSeekBar.setProgress(13);
        windSeekBar.setProgress(13);
        ringControl.setOnRingChangeListener(new RingChangeListener(this));

        modeSeekBar.setOnSeekBarChangeListener(new ModeSeekBarListener(this));
        windSeekBar.setOnSeekBarChangeListener(new WindSeekBarListener(this));
    }

    /**
     * With true it shows the controls as unavailable: it uses the _c colour and button, the plain
     * thumbs, and disables the ring, both seek bars and ring touch. With false it restores the
     * active look, re-enables everything and puts the ring back at targetTemp.
     */
    private void applyPowerState(boolean isOpen) {
        if (isOpen) {
            ringControl.setmThumbRes(true);
            statusText.setTextColor(this.getResources().getColor(R.color.text_color_c));
            statusMtText.setTextColor(this.getResources().getColor(R.color.text_color_c));

            openButton.setBackgroundResource(R.drawable.air_btn_open_c);
            ringControl.setEnabled(false);
            modeSeekBar.setThumb(getResources().getDrawable(R.drawable.light_seekbar_thumb));
            windSeekBar.setThumb(getResources().getDrawable(R.drawable.light_seekbar_thumb));
            modeSeekBar.setEnabled(false);
            windSeekBar.setEnabled(false);
            ringControl.setTouchInSide(false);
            return;
        }
        ringControl.setmThumbRes(false);
        statusText.setTextColor(this.getResources().getColor(R.color.text_color));
        statusMtText.setTextColor(this.getResources().getColor(R.color.text_color));
        modeSeekBar.setThumb(getResources().getDrawable(R.drawable.light_seekbar_thumb_open));
        windSeekBar.setThumb(getResources().getDrawable(R.drawable.light_seekbar_thumb_open));
        ringControl.setEnabled(true);
        modeSeekBar.setEnabled(true);
        windSeekBar.setEnabled(true);
        openButton.setBackgroundResource(R.drawable.air_btn_open);
        ringControl.setTouchInSide(true);
        ringControl.setProgress(targetTemp);

    }


    void togglePower() {
        ringControl.setProgress(targetTemp);
        // applyPowerState receives the state before the flip. Pressing while powerOn is true
        // disables the controls and sends actionCode "2"; pressing while it is false enables them
        // and sends "1".
        applyPowerState(powerOn);
        if (powerOn) {
            powerOn = false;
            sendAction(equipmentId, "actionCode", "2");
        } else {
            powerOn = true;
            sendAction(equipmentId, "actionCode", "1");

            SharedPreferences pref = getSharedPreferences("HostInfo",
                    Context.MODE_PRIVATE);
            String unitNo = pref.getString("unitNo",
                    "");
            String houseNo = pref.getString("houseNo",
                    "");
            // The room key is unitNo followed by houseNo, e.g. unit "3" and house "12" give "312".
            // It is compared with the last room stored under AirControl.
            pref = getSharedPreferences("AirControl", Context.MODE_PRIVATE);
            String room = pref.getString("room",
                    "");
            // Apply the seasonal defaults once per room
            if (!(room.equals(unitNo + houseNo))) {
                // Cleared before each step because the power command just left it true, which
                // would otherwise block the default requests; each step can still send only one
                // request.
                requestSent = false;
                applyDefaultTemp();
                requestSent = false;
                applyDefaultMode();

                SharedPreferences.Editor preferences = getSharedPreferences("AirControl",
                        0).edit();
                // The room is stored only after both steps, so a later power-on in the same room
                // skips the defaults; commit writes synchronously.
                preferences.putString("room", unitNo + houseNo);
                preferences.commit();
            }
        }

    }


    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);
        dismissLoadingDialog();
        if (result instanceof SearchHotelsByMapParser) {

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is swallowed, so the timer cancellation below still runs.
            EventBus.getDefault().unregister(this);
        } catch (Throwable th) {
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

    }

    /**
     * Requests the equipment list using credentials from HostInfo. The signature covers phone,
     * unitNo, houseNo and loginDate concatenated in that order, and the reply goes to
     * resultListener.
     */
    final void requestStatus() {
        new HashMap<>();
        SharedPreferences app = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = app.getString("phone", "");
        String token = app.getString("token", "");
        String houseNo = app.getString("houseNo", "");
        String unitNo = app.getString("unitNo", "");
        String loginDate = app.getString("loginDate", "");
        String sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        String deviceId = DeviceIdHelper.getDeviceId2(this);
        RequestLauncher.loadEquipmentsWithContext(this, phone, unitNo, houseNo, token, "1", loginDate, sign, deviceId, resultListener);
    }

    /**
     * Sends a command only while requestSent is false, signing it the same way as requestStatus,
     * and then sets the flag, so further calls are dropped until it is cleared; the outcome goes
     * to errorListener.
     */
    final void sendAction(String deviceId, String action, String value) {

        if (!requestSent) {
            SharedPreferences app = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
            String phone = app.getString("phone", "");
            String token = app.getString("token", "");
            String houseNo = app.getString("houseNo", "");
            String unitNo = app.getString("unitNo", "");
            String loginDate = app.getString("loginDate", "");
            String sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
            String deviceIdv = DeviceIdHelper.getDeviceId2(this);
            RequestLauncher.fetchTenText(phone, unitNo, houseNo, token, deviceId, action, value, loginDate, sign, deviceIdv, errorListener);
            requestSent = true;
        }
    }

    private void applyDefaultTemp() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Months 3, 4 and 11 only move the mode bar to 87 and send no temperature; June to
        // September and December to February send setTemp 26 and set the ring to 10.
        if (month == 3 || month == 4 || month == 11) {
            modeSeekBar.setProgress(87);
        } else if (month >= 6 && month <= 9) {
            modeSeekBar.setProgress(13);
            sendAction(equipmentId, "setTemp", "26");
            ringControl.setProgress(10);
        } else if (month == 2 || month == 1 || month == 12) {
            modeSeekBar.setProgress(50);
            sendAction(equipmentId, "setTemp", "26");
            ringControl.setProgress(10);
        } else if (roomTemp > 26) {
            modeSeekBar.setProgress(13);
            sendAction(equipmentId, "setTemp", "26");
            ringControl.setProgress(10);
        } else {
            modeSeekBar.setProgress(50);
            sendAction(equipmentId, "setTemp", "26");
            ringControl.setProgress(10);
        }
    }


    private void applyDefaultMode() {
        // Uses the same month buckets as applyDefaultTemp: 3, 4 and 11 send mode "3", June to
        // September send "1", December to February send "2", and May or October send "1" if
        // roomTemp is above 26, else "2". For July, month is 7, so "1" is sent.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month == 3 || month == 4 || month == 11) {
            sendAction(equipmentId, "mode", "3");
        } else if (month >= 6 && month <= 9) {
            sendAction(equipmentId, "mode", "1");
        } else if (month == 2 || month == 1 || month == 12) {
            modeSeekBar.setProgress(50);
            sendAction(equipmentId, "mode", "2");
        } else if (roomTemp > 26) {
            sendAction(equipmentId, "mode", "1");
        } else {
            sendAction(equipmentId, "mode", "2");
        }
    }

}
