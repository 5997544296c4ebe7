/*
 * Runs the room-control screen. It logs a guest into a room from one of four sources: a scanned
 * JSON payload, a saved payload, a room list, or an event-bus login event. It saves the returned
 * credentials in the "HostInfo" preferences and then requests the room's equipment. The first
 * equipment in the reply sets equipmentId and which of two service buttons is lit. Taps on those
 * buttons send open or close commands, signed from the saved credentials. View animations swap
 * between the control menu and the single controlBtA button, and the login handlers write to
 * leaveText and roomNumTop, so views must be bound before initData runs.
 */
package com.melsator.activty;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.views.HeadView;
import com.melsator.bean.DeviceBean;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.HostRoomsBean;
import com.melsator.bean.ModeBean;
import com.melsator.bean.ParamBean;
import com.melsator.bean.RoomBean;
import com.melsator.c.CallbackListener;
import com.melsator.c.ControlListener;
import com.melsator.c.LoginListener;
import com.melsator.c.RequestSender;
import com.melsator.d.DeviceIdUtil;
import com.melsator.d.LoginEvent;
import com.melsator.d.Md5Util;
import com.melsator.d.RoomDialog;
import com.melsator.view.ZControlMenu;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MelsatorMainActivity extends PodinnActivity{
    ZControlMenu melsatorMenus;
    HeadView headView;
    TextView roomNumTop, controlBt, airBt, scenceBt, lightBt, curtainBt, tvBt, controlBtA;
    RelativeLayout cbtLeft;
    RelativeLayout cbtRight;
    TextView roomNumTopText;
    TextView leaveText;
    /**
     * Holds the scanned JSON login payload. It comes from the "isFromScan" intent extra or, when
     * that is absent, from the copy saved in preferences. It is set to null when the payload fails
     * to parse.
     */
    String fromScan;
    /**
     * Holds the rooms from the "loginList" intent extra. showRoomDialog uses its size to choose
     * between a chooser dialog and a direct login.
     */
    List<RoomBean> rooms;
    RoomDialog roomDialog;
    String hostState;
    /**
     * When true, the next onResume plays the menu scale-in once and then clears the flag.
     */
    private boolean pendingAnimation = false;
    List<EquimentBean> equipments = new ArrayList<>();
    List<ModeBean> modes = new ArrayList<>();
    /**
     * Set from the first equipment in the room response. Service commands target this id, so
     * before that response arrives they go out with an empty id.
     */
    String equipmentId = "";
    String serviceId = "";
    String deviceCode = "";
    boolean alive = true;
    /**
     * Records which service button is lit: 0 none, 1 left (code 104), 2 right (code 105). Both
     * select methods and restoreEquipmentState keep it in step with the button drawables.
     */
    private int serviceState = 0;
    /**
     * Records the service that was active just before a direct switch from one button to the
     * other. It keeps its last value when a button is simply toggled off.
     */
    int lastService = 0;

    /**
     * Runs after a scan login. It saves the credentials so sendServiceCommand can sign commands
     * later, and points PodControl at the unit. It then shows the checkout time and room number
     * and requests the room's equipment, with callback as the handler.
     */
    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(RoomBean roomBean) {
            SharedPreferences.Editor editor = MelsatorMainActivity.this.getSharedPreferences("HostInfo", MODE_PRIVATE).edit();
            editor.putString("loginDate", roomBean.getLoginDate());
            editor.putString("phone", roomBean.getPhone());
            editor.putString("token", roomBean.getToken());
            editor.putString("unitNo", roomBean.getUnitNo());
            editor.putString("houseNo", roomBean.getHouseNo());
            editor.putString("unitIp", roomBean.getUnitIp());
            editor.commit();
            PodControl.getInstance().setUnitIp(roomBean.getUnitIp());
            // A null end date hides the checkout line. Otherwise the end date is parsed as epoch
            // milliseconds and shown to the minute.
            if (roomBean.getEndDate() != null) {
                long endTime = Long.valueOf(roomBean.getEndDate());
                leaveText.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                leaveText.setText("预计退房时间：" + format.format(new Date(endTime)));
            } else {
                leaveText.setVisibility(View.GONE);
            }
            roomNumTop.setText(roomBean.getHouseNo() + "");
            // The signature is the MD5 of phone, unitNo, houseNo and loginDate joined with no
            // separators, the same recipe sendServiceCommand uses.
            final String sign = Md5Util.md5(roomBean.getPhone()+roomBean.getUnitNo()+roomBean.getHouseNo()+roomBean.getLoginDate());
            // The progress shown here is hidden by callback.onReceivedSuccess or by onResponse.
            showProgress();
            RequestSender.loadRoomEquipments(MelsatorMainActivity.this, roomBean.getPhone(), roomBean.getUnitNo(), roomBean.getHouseNo(), roomBean.getEndDate(), roomBean.getLoginDate(), sign,roomBean.getToken(), DeviceIdUtil.getDeviceId(MelsatorMainActivity.this), callback);

        }
    };

    /**
     * Centres controlBtA on the menu's middle, slides it up, then scales it in. The scale only
     * starts when the slide ends, and the button becomes clickable and selected only after both
     * have finished.
     */
    private void animateLogo() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the natural height even though initData calls
        // this before the first layout pass.
        melsatorMenus.measure(widthSpec, heightSpec);
        final int melsatorMenuHeight = melsatorMenus.getMeasuredHeight();
        controlBt.measure(widthSpec, heightSpec);
        int dest = getResources().getDrawable(R.drawable.logo_text).getIntrinsicHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.headView);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin lines up the logo's middle with the menu's middle, 2 px higher. For
        // example, a 400 px menu and a 60 px logo give 200 - 30 - 2 = 168.
        params.setMargins(0, melsatorMenuHeight / 2 - dest / 2 - 2, 0, 0);
        controlBtA.setLayoutParams(params);
        // The button starts 800 px below its final spot and slides up over 500 ms; fill-after
        // keeps it at the end position.
        final TranslateAnimation translateAnimation= new TranslateAnimation(0, 0, 800, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        controlBtA.startAnimation(translateAnimation);
        // Grows from 30% to full size around its own centre, since type 1 is RELATIVE_TO_SELF.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                controlBtA.setClickable(true);
                controlBtA.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting the scale here, rather than alongside the slide, makes the two steps
                // run one after the other.
                controlBtA.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reads unitNo, houseNo, mobilePhone, solutionFlag, unitIP, secretKey and keyId. Any missing
     * or mistyped key throws before the login request is sent.
     */
    private void loginFromScan() {
        try {
            JSONObject jsonObject = new JSONObject(fromScan);
            String unitNo = jsonObject.getString("unitNo");
            String houseNo = jsonObject.getString("houseNo");
            String phone = jsonObject.getString("mobilePhone");
            // The value is discarded; the call only makes a missing or non-integer solutionFlag
            // reject the payload.
            jsonObject.getInt("solutionFlag");
            String unitIP = jsonObject.getString("unitIP");
            String secretKey = jsonObject.getString("secretKey");
            String keyId = jsonObject.getString("keyId");
            // The unit address is set before the login request so later control traffic already
            // has it.
            PodControl.getInstance().setUnitIp(unitIP);
            RequestSender.login(MelsatorMainActivity.this, phone, unitNo, houseNo, secretKey, keyId, DeviceIdUtil.getDeviceId(MelsatorMainActivity.this), loginListener);
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing both the field and the saved copy stops a bad payload from being retried on
            // the next start.
            fromScan = null;
            getSharedPreferences("HostInfo", MODE_PRIVATE).edit().remove("isFromScan").commit();
            Toast.makeText(this, "二维码信息无效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onViewChanged, once views are bound and extras have been read.
     */
    void initData() {
        headView.setTitle("客房控制");
        // Clears any unit address left from an earlier session before one of the login paths sets
        // a new one.
        PodControl.getInstance().setUnitIp(null);
        // On a fresh scan, the code logs in first. It then saves the payload with an
        // hour-resolution timestamp (yyyyMMddHH), so later starts can log in again without
        // scanning.
        if (fromScan != null) {
            loginFromScan();
            SharedPreferences.Editor editor = MelsatorMainActivity.this.getSharedPreferences("HostInfo", MODE_PRIVATE).edit();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");
            // If loginFromScan rejected the payload, fromScan is null at this point, and putString
            // with a null value removes the key.
            editor.putString("isFromScan", fromScan);
            editor.putString("isFromScanTime", format.format(new Date()));
            editor.commit();
        } else {
             // With no scan extra, a saved payload is retried; an empty or absent entry falls
             // through to room selection.
             fromScan = getSharedPreferences("HostInfo", MODE_PRIVATE).getString("isFromScan", "");
            if (fromScan != null && !"".equals(fromScan)) {
                loginFromScan();
            } else {
                showRoomDialog();
            }
        }
        // The logo animation runs whichever login path was taken.
        animateLogo();
    }

    void  reserved(){

    }

    /**
     * Each angle is 360 minus a multiple of 72, since 360 / 5 is integer division. The results are
     * tv 288, air 360, light 72, curtain 144 and scene 216 degrees.
     */
    void rotateTvButton() {
        rotateView(tvBt, (float) (360 - 360 / 5 * 1.0f));
    }

    void rotateAirButton() {
        rotateView(airBt, (float) (360 - 360 / 5 * 0.0f));
    }

    void rotateLightButton() {
        rotateView(lightBt, (float) (360 - 360 / 5 * 4.0f));
    }

    void rotateCurtainButton() {
        rotateView(curtainBt, (float) (360 - 360 / 5 * 3.0f));
    }

    void rotateSceneButton() {
        rotateView(scenceBt, (float) (360 - 360 / 5 * 2.0f));
    }

    void exit() {
        finish();
    }

    @Override
    public void onResponse(Object o) {
        super.onResponse(o);
        // Any response ends the progress indicator, whatever its type.
        hideProgress();
        if (o instanceof SearchHotelsByMapParser) {
            SearchHotelsByMapParser searchHotelsByMapParser = (SearchHotelsByMapParser) o;

        }
    }

    CallbackListener callback = new CallbackListener() {
        @Override
        public void onReceivedSuccess(List<HostRoomsBean> responsen) {
            hideProgress();
            // Only the first room, its first mode, first device and first equipment are used. A
            // null or empty list at the mode, device or equipment level leaves the buttons
            // unchanged.
            final List<ModeBean> modeBeans = responsen.get(0).getModelList();
            if (modeBeans != null && modeBeans.size() > 0){
                List<DeviceBean> devices = modeBeans.get(0).getDeviceList();
                if (devices != null && devices.size() > 0) {
                    List<EquimentBean> equiments = devices.get(0).geteList();
                    if (equiments != null && equiments.size() > 0) {
                        restoreEquipmentState(equiments.get(0));
                    }
                }
            }
        }
    };

    /**
     * Toggles the left service (code 104). If left is on, it is turned off with a close command.
     * If right is lit, left is lit instead, right is reset and an open command is sent. If nothing
     * is lit, left is lit and an open command is sent.
     */
    void selectLeftService() {
        if (serviceState == 1) {
            cbtLeft.setBackgroundResource(R.drawable.cbt_left);
            sendServiceCommand(equipmentId, "serviceType", "104", false);
            serviceState = 0;
        } else if (serviceState == 2) {
            cbtLeft.setBackgroundResource(R.drawable.cbt_left_hover);
            cbtRight.setBackgroundResource(R.drawable.cbt_right);
            sendServiceCommand(equipmentId, "serviceType", "104", true);
            // Notes that the right service was the one replaced.
            lastService = 2;
            serviceState = 1;

        } else {
            cbtLeft.setBackgroundResource(R.drawable.cbt_left_hover);

            sendServiceCommand(equipmentId, "serviceType", "104", true);
            serviceState = 1;
        }
    }

    /**
     * Works the same way as selectLeftService but for the right service (code 105), setting
     * lastService to 1 when it takes over from the left.
     */
    void selectRightService() {
        if (serviceState == 2) {
            cbtRight.setBackgroundResource(R.drawable.cbt_right);
            sendServiceCommand(equipmentId, "serviceType", "105", false);
            serviceState = 0;
        } else if (serviceState == 1) {
            cbtRight.setBackgroundResource(R.drawable.cbt_right_hover);
            cbtLeft.setBackgroundResource(R.drawable.cbt_left);
            sendServiceCommand(equipmentId, "serviceType", "105", true);
            lastService = 1;
            serviceState = 2;

        } else {
            cbtRight.setBackgroundResource(R.drawable.cbt_right_hover);

            sendServiceCommand(equipmentId, "serviceType", "105", true);
            serviceState = 2;
        }
    }


    /**
     * Spins controlBt by the given angle around its centre over 100 ms; fill-after keeps the final
     * angle. The menu is hidden when the spin starts and controlBtA is shown when it ends.
     */
    private void rotateView(final View bt, float degrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, degrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        controlBt.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                melsatorMenus.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                controlBtA.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Signs with the values the login handlers saved in "HostInfo", falling back to defaults for
     * any that are missing. A true status sends an open command and false sends a close command;
     * both report to controlListener.
     */
    final void sendServiceCommand(String equipmentId, String paramCode, String paramValue, boolean status) {

        SharedPreferences sharedPreferences = getSharedPreferences("HostInfo", MODE_PRIVATE);
        String phone = sharedPreferences.getString("phone", "13000000000");
        String token = sharedPreferences.getString("token", "");
        String unitNo = sharedPreferences.getString("unitNo", "");
        String houseNo = sharedPreferences.getString("houseNo", "");
        String loginDate = sharedPreferences.getString("loginDate", "");
        final String sign = Md5Util.md5(phone+unitNo+houseNo+loginDate);

        if (status) {
            RequestSender.sendOpenCommand(phone, unitNo, houseNo, token, equipmentId, paramCode, paramValue, loginDate, sign, DeviceIdUtil.getDeviceId(this), controlListener);

        } else {
            RequestSender.sendCloseCommand(phone, unitNo, houseNo, token, equipmentId, paramCode, paramValue, loginDate, sign, DeviceIdUtil.getDeviceId(this), controlListener);
        }
    }

    /**
     * Command replies are ignored; the buttons have already changed before any reply arrives.
     */
    private ControlListener controlListener = new ControlListener() {
        @Override
        public void onAction(String state) {

        }
    };

    /**
     * Restores the buttons from the equipment's first two parameters, where any current state
     * other than "0" counts as on. With both on, the right check runs second, so serviceState ends
     * at 2 while both buttons look lit. With fewer than two parameters, only equipmentId changes.
     */
    private void restoreEquipmentState(EquimentBean bean) {
        equipmentId = bean.getEquipmentId();
        List<ParamBean> paramBeans = bean.getpList();
            if (paramBeans.size() >= 2) {
                if (!"0".equals(paramBeans.get(0).getCurrentState())) {
                    cbtLeft.setBackgroundResource(R.drawable.cbt_left_hover);
                    cbtLeft.setTag(true);
                    serviceState = 1;
                }
                if (!"0".equals(paramBeans.get(1).getCurrentState())) {
                    cbtRight.setBackgroundResource(R.drawable.cbt_right_hover);
                    cbtRight.setTag(true);
                    serviceState = 2;
                }
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with EventBus lets onEventMainThread receive LoginEvent; onDestroy undoes
        // this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
        try {
            // Unregistering inside a catch-all keeps teardown from failing if the call throws.
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            // Ignore
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays the reverse of rotateView. The menu scales back in over 300 ms, controlBtA is
        // hidden at the start and controlBt is shown at the end; clearing the flag makes it play
        // once.
        if (pendingAnimation) {
            ScaleAnimation scaleAnimationRight = new ScaleAnimation(.3f, 1f, .3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
            scaleAnimationRight.setFillAfter(true);
            scaleAnimationRight.setDuration(300);
            melsatorMenus.setVisibility(View.VISIBLE);
            scaleAnimationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    controlBtA.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    controlBt.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            melsatorMenus.startAnimation(scaleAnimationRight);
            pendingAnimation = false;
        }


    }

    /**
     * With more than two rooms, a chooser dialog is shown that outside touches cannot dismiss, and
     * cancelling it closes the screen. With exactly two, the code logs straight into the entry at
     * index 1. With fewer than two, it does nothing.
     */
    private void showRoomDialog() {
        if (rooms.size() > 2) {
            roomDialog = new RoomDialog(this, R.style.CustomDialogTheme, rooms);
            roomDialog.show();
            roomDialog.setCanceledOnTouchOutside(false);
            roomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        } else if (rooms.size() >= 2) {
            RoomBean roomBean = rooms.get(1);
            SharedPreferences.Editor editor = getSharedPreferences("HostInfo", MODE_PRIVATE).edit();
            // Stores the chosen room's credentials so that sendServiceCommand can sign later
            // commands.
            PodControl.getInstance().setUnitIp(roomBean.getUnitIp());
            editor.putString("loginDate", roomBean.getLoginDate());
            editor.putString("phone", roomBean.getPhone());
            editor.putString("token", roomBean.getToken());
            editor.putString("unitNo", roomBean.getUnitNo());
            editor.putString("houseNo", roomBean.getHouseNo());
            editor.commit();
            if (roomBean.getEndDate() != null) {
                long endTime = Long.valueOf(roomBean.getEndDate());
                leaveText.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                leaveText.setText("预计退房时间：" + format.format(new Date(endTime)));
            } else {
                leaveText.setVisibility(View.GONE);
            }
            roomNumTop.setText("" + roomBean.getHouseNo());
            // Solution flag "2": control goes through the TV, so open the scanner instead
            if ("2".equals(roomBean.getSolutionFlag())) {
                Intent intent = new Intent();
                intent.putExtra("isTv", true);
                intent.setClass(MelsatorMainActivity.this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Uses request code 1; onActivityResult only passes the result to the superclass.
                startActivityForResult(intent, 1);
            } else {
                // Any other flag loads the equipment directly, signed the same way as in
                // onLoginSuccess.
                final String sign = Md5Util.md5(roomBean.getPhone() + roomBean.getUnitNo() + roomBean.getHouseNo()
                        + roomBean.getLoginDate());
                showProgress();
                RequestSender.loadRoomEquipments(MelsatorMainActivity.this, roomBean.getPhone(), roomBean.getUnitNo(), roomBean.getHouseNo(), roomBean.getEndDate(),
                        roomBean.getLoginDate(), sign, roomBean.getToken(), DeviceIdUtil.getDeviceId(MelsatorMainActivity.this), callback);
            }
        }
    }

    /**
     * Login event delivered through the event bus.
     */
    public void onEventMainThread(LoginEvent event) {
        // EventBus calls this on the main thread for each posted LoginEvent, so UI updates are
        // allowed here. Flag "2" hands off to the scanner in TV mode and closes this screen. Any
        // other flag follows the same steps as onLoginSuccess.
        if ("2".equals(event.getSolutionFlag())){
            Intent intent = new Intent();
            intent.putExtra("isTv", true);
            intent.setClass(MelsatorMainActivity.this, MipcaActivityCapture.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            SharedPreferences.Editor editor = MelsatorMainActivity.this.getSharedPreferences("HostInfo", MODE_PRIVATE).edit();
            editor.putString("loginDate", event.getLoginDate());
            editor.putString("phone", event.getPhone());
            editor.putString("token", event.getToken());
            editor.putString("unitNo", event.getUnitNo());
            editor.putString("houseNo", event.getHouseNo());
            editor.putString("unitIp", event.getUnitIp());
            editor.commit();
            PodControl.getInstance().setUnitIp(event.getUnitIp());
            if (event.getEndDate() != null) {
                long endTime = Long.valueOf(event.getEndDate());
                leaveText.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                leaveText.setText("预计退房时间：" + format.format(new Date(endTime)));
            } else {
                leaveText.setVisibility(View.GONE);
            }
            roomNumTop.setText(event.getHouseNo() + "");
            final String sign = Md5Util.md5(event.getPhone()+event.getUnitNo()+event.getHouseNo()+event.getLoginDate());
            showProgress();
            RequestSender.loadRoomEquipments(MelsatorMainActivity.this, event.getPhone(), event.getUnitNo(), event.getHouseNo(), event.getEndDate(), event.getLoginDate(), sign,event.getToken(), DeviceIdUtil.getDeviceId(MelsatorMainActivity.this), callback);
        }

    }
}
