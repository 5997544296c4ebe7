/*
 * Drives a room control screen: it binds the device to a room, stores that room's login data in
 * the HostInfo preferences, requests the room's equipment and sorts the reply into the values each
 * control button needs. A room comes either from the serialized list in the fragment arguments,
 * handled by bindRoom when initView runs with no equipment loaded, or from a RoomEvent delivered
 * through EventBus between onCreate and onDestroy. Both paths sign phone, unit, house and login
 * date, then call RequestLauncher.loadInitData, whose result equipmentCallback splits by entry id
 * into light, mode, air, curtain, display, service and door data. Control buttons open activities
 * with those values, the two service toggles send commands through sendServiceCommand with
 * pendingState ordering a follow-up command, and openDoor sends a request and runs a countdown on
 * the door button.
 */
package com.lorlezo.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.melsator.activty.AirConditionActivity_;
import com.melsator.activty.CurtainActivity_;
import com.melsator.activty.LightActivity_;
import com.melsator.activty.MipcaActivityCapture;
import com.melsator.activty.PodControl;
import com.melsator.activty.ScenceActivity_;
import com.melsator.activty.TvControlActivity_;
import com.melsator.activty.VoiceActivity;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ModeBean;
import com.melsator.bean.ParamBean;
import com.melsator.bean.RoomBean;
import com.melsator.service.EquipmentListener;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.service.RoomListCallback;
import com.melsator.service.StringCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.RoomListDialog;
import com.melsator.ui.RoomEvent;
import com.melsator.ui.SignUtil;
import com.melsator.view.ZControlMenu;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Needs arguments holding a serializable "list" of RoomBean, because onCreateView reads that key
 * on every call.
 */
public class ControlFragment extends BaseFragment {
    private View rootView;
    ZControlMenu controlMenu;
    RelativeLayout leftLayout, rightLayout;
    TextView houseNoView, endDateView;
    ImageView voiceButton;
    TextView scenceButton, airButton, tvButton, curtainButton, lightButton, logoView,
            openDoorView;

    RoomListDialog roomDialog;
    /**
     * Set by onAllSuccess from the id "5" entry: true when its name holds the marker text, false
     * once the open and brightness keys have been read from its params; starts as true.
     */
    boolean displayMode = true;
    String displayEquipmentId = "", brightnessKey = "", openKey = "";
    /**
     * Replaced on every onCreateView call by the arguments list; bindRoom reads this field, while
     * roomCallback works on its own parameter of the same name.
     */
    List<RoomBean> rooms = new ArrayList<RoomBean>();
    private boolean scanning = false;
    /**
     * Filled only by onAllSuccess; initView uses its emptiness to decide whether room binding
     * still has to run.
     */
    List<EquimentBean> equipments = new ArrayList<EquimentBean>();
    List<ModeBean> modes = new ArrayList<>();
    /**
     * These ids stay empty, and rcuIp stays null, until onAllSuccess fills them, so a control
     * opened earlier receives those empty values.
     */
    String serviceEquipmentId = "", airEquipmentId = "", curtainEquipmentId = "",rcuIp;
    boolean ready = true;
    // 0: no service active, 1: left service (104), 2: right service (105)
    private int serviceState = 0;
    // service to switch off once the running command succeeds (1: left, 2: right)
    int pendingState = 0;

    /**
     * Registering here rather than in onCreateView ties the subscription to the fragment's whole
     * life; onDestroy holds the matching unregister, and without it no RoomEvent reaches
     * onEventMainThread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Handles a loaded room list with the same choice as bindRoom, except that an empty or null
     * list shows a long toast instead of silently doing nothing.
     */
    private RoomListCallback roomCallback = new RoomListCallback() {

        @Override
        public void onRoomsLoaded(List<RoomBean> rooms) {
            dismissProgressDialog();
            // The reply can arrive after the fragment has detached; without an activity there is
            // no context for toasts, dialogs or preferences.
            if (getActivity() == null) return;
            if (rooms == null || rooms.size() == 0) {
                Toast.makeText(getActivity(), "请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            // More than two rooms opens the picker dialog; exactly two binds the second entry,
            // index 1; a single room does nothing further.
            if (ready) {
                if (rooms.size() > 2) {
                    roomDialog = new RoomListDialog(getActivity(), R.style.CustomDialogTheme, rooms);
                    roomDialog.show();
                    roomDialog.setCanceledOnTouchOutside(false);
                    roomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {

                        }
                    });
                } else if (rooms.size() >= 2) {
                    RoomBean room = rooms.get(1);
                    // Only loginDate and phone are stored on this path, unlike onEventMainThread,
                    // which also stores token, unit, house and IP.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE).edit();
                    PodControl.getInstance().update_unitIp(room.getUnitIp());
                    editor.putString("loginDate", room.getLoginDate());
                    editor.putString("phone", room.getPhone());
                    editor.commit();

                    if (room.getEndDate() != null) {
                        // The end date string is parsed as epoch milliseconds for Date; a
                        // non-numeric value throws NumberFormatException here.
                        long endDate = Long.valueOf(room.getEndDate());
                        endDateView.setVisibility(View.VISIBLE);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                        endDateView.setText("预计退房时间：" + format.format(new Date(endDate)));
                    } else {
                        endDateView.setVisibility(View.GONE);
                    }
                    houseNoView.setText("" + room.getHouseNo());

                    // 判断是否是电视解决方案
                    if ("2".equals(room.getSolutionFlag())) {
                        Intent mipaIntent = new Intent();
                        mipaIntent.putExtra("isTv", true);
                        mipaIntent.setClass(getActivity(), MipcaActivityCapture.class);
                        mipaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(mipaIntent, 1);// 开启二维码
                    } else {
                        // The signature input is phone, unit number, house number and login date
                        // concatenated in that order, the same order every sign call in this class
                        // uses.
                        String sign = SignUtil
                                .sign(room.getPhone() + room.getUnitNo() + room.getHouseNo()
                                        + room.getLoginDate());
                        showProgressDialog();
                        // The reply lands in equipmentCallback.onAllSuccess, which hides the
                        // progress dialog shown just before.
                        RequestLauncher.loadInitData(getActivity(), room.getPhone(),
                                room.getUnitNo(), room.getHouseNo(), room.getEndDate(),
                                room.getLoginDate(), sign, room.getToken(),
                                DeviceIdHelper.getDeviceId2(getActivity()), equipmentCallback);// 设备登录接口
                    }
                }
            }

        }
    };
    /**
     * Shared reply handler for every sendServiceCommand call. The argument is an error text: null
     * means success, empty shows a generic toast, any other text is shown and clears the
     * isFromScan preference.
     */
    private ResultListener messageCallback = new ResultListener() {
        @Override
        public void onSuccess(String error) {
            if (getActivity() == null) return;
            if (error != null) {
                if ("".equals(error)) {
                    Toast.makeText(getActivity(), "请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE).edit();
                    editor.putString("isFromScan", "");
                    editor.commit();
                }
                // Errors return before the pending check, so pendingState survives and is acted on
                // by the next successful reply instead.
                return;
            }
            // Example: with the right service on, toggleLeft sends 104 with true and sets
            // pendingState to 2; when that reply succeeds this branch sends 105 with false and
            // clears the flag.
            if (pendingState == 1) {
                sendServiceCommand(serviceEquipmentId, "serviceType", "104", false);
                pendingState = 0;
            } else if (pendingState == 2) {
                sendServiceCommand(serviceEquipmentId, "serviceType", "105", false);
                pendingState = 0;
            }

        }
    };
    EquipmentListener equipmentCallback = new EquipmentListener() {

        @Override
        public void onEuipSuccess(List<EquimentBean> equipments) {

        }

        @Override
        public void onAllSuccess(InitDataBean bean) {
            // Both lists are cleared before refilling so a repeated load replaces rather than
            // appends; a null bean or list leaves them empty, and initView will then bind the room
            // again.
            dismissProgressDialog();
            equipments.clear();
            modes.clear();
            if (bean != null && bean.getList() != null) {
                List<EquimentBean> list = bean.getList();
                rcuIp = bean.getRcuIp();
                // Each entry is matched on its id through independent checks, so an entry is
                // handled only by the branch whose id it carries.
                for (int i = 0; i < list.size(); i++) {
                    EquimentBean bean2 = list.get(i);
                    // Id "2" entries become the list passed to LightActivity_ in selectItem.
                    if ("2".equals(bean2.getId())) {
                        equipments.add(bean2);
                    }
                    // Id "4" contributes its mode list, later handed to ScenceActivity_.
                    if ("4".equals(bean2.getId())) {
                        if (bean2 != null && bean2.getmList() != null
                                && bean2.getmList().size() > 0) {
                            modes.addAll(bean2.getmList());
                        }
                    }
                    // Id "6" supplies the service equipment id and restores the two service toggle
                    // backgrounds.
                    if ("6".equals(bean2.getId())) {
                        restoreButtonStates(bean2);
                    }
                    // Id "7" is the only place that enables the door button and gives it its
                    // selector drawable.
                    if ("7".equals(bean2.getId())) {
                        openDoorView.setBackgroundResource(R.drawable.open_door_selector);
                        openDoorView.setEnabled(true);
                    }

                    // For id "5", a null or empty name changes only displayEquipmentId, leaving
                    // displayMode and both keys as they were.
                    if ("5".equals(bean2.getId())) {
                        String equipmentName = bean2.getEquipmentName();
                        displayEquipmentId = bean2.getEquipmentId();
                        if (equipmentName == null || "".equals(equipmentName)) {

                        } else {
                            if (equipmentName.contains("展示")) {
                                displayMode = true;
                            } else {
                                List<ParamBean> paramList = bean2.getpList();
                                // A later param with the same code overwrites the key taken from
                                // an earlier one.
                                for (int j = 0; j < paramList.size(); j++) {
                                    ParamBean paramBean = paramList.get(j);
                                    if ("open".equals(paramBean.getParamCode())) {
                                        openKey = paramBean.getParamKey();
                                    } else if ("brightness".equals(paramBean.getParamCode())) {
                                        brightnessKey = paramBean.getParamKey();
                                    }
                                }
                                displayMode = false;
                            }
                        }

                    }
                    // Ids "1" and "3" provide the equipment ids handed to the air condition and
                    // curtain activities.
                    if ("1".equals(bean2.getId())) {
                        airEquipmentId = bean2.getEquipmentId();
                    }
                    if ("3".equals(bean2.getId())) {
                        curtainEquipmentId = bean2.getEquipmentId();
                    }
                }
            }
        }
    };
    /**
     * Reply to the door request sent in openDoor; only a null or empty result posts the welcome
     * message with the stored unit and house numbers, and any other text is ignored.
     */
    private StringCallback welcomeCallback = new StringCallback() {
        @Override
        public void onSuccess(String result) {
            if (result == null || "".equals(result)) {
                SharedPreferences sp = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
                HashMap<String, String> params = new HashMap<String, String>();
                String unitNo = sp.getString("unitNo", "");
                String houseNo = sp.getString("houseNo", "");
                params.put("unitNo", unitNo);
                params.put("houseNo", houseNo);
                com.melsator.http.HttpHelper.postToHost(
                        "robot/sendWelcomeMsg", params);
            }
        }
    };

    /**
     * Called by EventBus on the main thread for each posted RoomEvent. Unlike bindRoom, it stores
     * every login field including token and unitIp, which sendServiceCommand and openDoor later
     * read from HostInfo.
     */
    public void onEventMainThread(RoomEvent event) {
        // Flag "2" starts the scanner with plain startActivity, so no result comes back here,
        // unlike the for-result call in bindRoom.
        if ("2".equals(event.getSolutionFlag())) {
            Intent mipaIntent = new Intent();
            mipaIntent.putExtra("isTv", true);
            mipaIntent.setClass(getActivity(), MipcaActivityCapture.class);
            mipaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mipaIntent);
        } else {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE).edit();
            editor.putString("loginDate", event.getLoginDate());
            editor.putString("phone", event.getPhone());
            editor.putString("token", event.getToken());
            editor.putString("unitNo", event.getUnitNo());
            editor.putString("houseNo", event.getHouseNo());
            editor.putString("unitIp", event.getUnitIp());
            editor.commit();
            PodControl.getInstance().update_unitIp(event.getUnitIp());
            if (event.getEndDate() != null) {
                long endDate = Long.valueOf(event.getEndDate());
                endDateView.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                endDateView.setText("预计退房时间：" + format.format(new Date(endDate)));
            } else {
                endDateView.setVisibility(View.GONE);
            }
            houseNoView.setText("" + event.getHouseNo());
            String sign = SignUtil.sign(event.getPhone() + event.getUnitNo() + event.getHouseNo()
                    + event.getLoginDate());
            showProgressDialog();
            RequestLauncher.loadInitData(getActivity(), event.getPhone(),
                    event.getUnitNo(), event.getHouseNo(), event.getEndDate(),
                    event.getLoginDate(), sign, event.getToken(),
                    DeviceIdHelper.getDeviceId2(getActivity()), equipmentCallback);
        }
    }

    /**
     * Runs a three-step intro: the logo slides up, the menu scales in, then the logo hides and the
     * menu expands. This method never makes the five control buttons visible again.
     */
    private void animateLogo() {
        controlMenu.setVisibility(View.INVISIBLE);
        openDoorView.setVisibility(View.INVISIBLE);
        airButton.setVisibility(View.GONE);
        tvButton.setVisibility(View.GONE);
        curtainButton.setVisibility(View.GONE);
        lightButton.setVisibility(View.GONE);
        scenceButton.setVisibility(View.GONE);
        // UNSPECIFIED specs let the menu report its natural height before the first layout pass
        // has given it a size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        controlMenu.measure(w, h);
        int circleHeight = controlMenu.getMeasuredHeight();
        openDoorView.measure(w, h);
        int openHeight = getResources().getDrawable(R.drawable.logo_text).getIntrinsicHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.headView);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin centres the logo text on the menu circle: with a 600 px circle and 100 px
        // text it is 600/2 - 100/2 - 2 = 248.
        params.setMargins(0, circleHeight / 2 - openHeight / 2 - 2, 0, 0);
        logoView.setLayoutParams(params);
        // Starts 800 px below its place and slides up over 500 ms; fillAfter keeps the final
        // position after the animation ends.
        final TranslateAnimation logoAnimation = new TranslateAnimation(0.0f, 0.0f, 800, 0.0f);
        logoAnimation.setFillAfter(true);
        logoAnimation.setDuration(500);
        logoView.startAnimation(logoAnimation);

        // Grows from 30% to full size around the view's own centre over 500 ms.
        final ScaleAnimation scaleAnim = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(500);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                logoView.setVisibility(View.GONE);
                controlMenu.expand(500);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }
        });
        // The listener chain fixes the order: the menu and door button become visible and the
        // scale starts only when the slide ends, and the expand runs only when the scale ends.
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                controlMenu.setVisibility(View.VISIBLE);
                openDoorView.setVisibility(View.VISIBLE);
                controlMenu.startAnimation(scaleAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    void initView() {
        // Resets PodControl's unit IP to null before any room is bound again.
        PodControl.getInstance().update_unitIp(null);
        // Binding runs only while no equipment has been loaded, so a repeat call after a
        // successful load skips the room prompt.
        if (equipments.size() < 1) {
            this.bindRoom();
        }
        animateLogo();
        voiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens VoiceActivity; returning true consumes every event, so no
                // click listener on this view fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getActivity().startActivity(new Intent(getActivity(), VoiceActivity.class));
                }
                return true;
            }
        });
    }

    /**
     * Each select method passes its own button and a fixed degree value to selectItem.
     */
    void selectTv() {
        selectItem(tvButton, 288);
    }

    void selectAir() {
        selectItem(airButton, 360);
    }

    void selectLight() {
        selectItem(lightButton, 72);
    }

    void selectCurtain() {
        selectItem(curtainButton, 144);
    }

    void selectScence() {
        selectItem(scenceButton, 216);
    }

    /**
     * Three cases by serviceState: left on turns it off with false; right on switches to left with
     * true and queues the right one via pendingState; none on turns left on. Background and state
     * change before any reply and are not rolled back on error.
     */
    void toggleLeft() {
        if (serviceState == 1) {
            leftLayout.setBackgroundResource(R.drawable.cbt_left);
            sendServiceCommand(serviceEquipmentId, "serviceType", "104",false);
            serviceState = 0;
        } else if (serviceState == 2) {
            leftLayout.setBackgroundResource(R.drawable.cbt_left_hover);
            rightLayout.setBackgroundResource(R.drawable.cbt_right);
            sendServiceCommand(serviceEquipmentId, "serviceType", "104",true);
            pendingState = 2;
            serviceState = 1;
        } else {
            leftLayout.setBackgroundResource(R.drawable.cbt_left_hover);
            sendServiceCommand(serviceEquipmentId, "serviceType", "104", true);
            serviceState = 1;
        }
    }

    /**
     * Mirror of toggleLeft using 105, the right layout and pendingState 1.
     */
    void toggleRight() {
        if (serviceState == 2) {
            rightLayout.setBackgroundResource(R.drawable.cbt_right);
            sendServiceCommand(serviceEquipmentId, "serviceType", "105",false);
            serviceState = 0;
        } else if (serviceState == 1) {
            rightLayout.setBackgroundResource(R.drawable.cbt_right_hover);
            leftLayout.setBackgroundResource(R.drawable.cbt_left);
            sendServiceCommand(serviceEquipmentId, "serviceType", "105",true);
            pendingState = 1;
            serviceState = 2;
        } else {
            rightLayout.setBackgroundResource(R.drawable.cbt_right_hover);
            sendServiceCommand(serviceEquipmentId, "serviceType", "105", true);
            serviceState = 2;
        }
    }

    /**
     * All five buttons are reset to their plain drawables first, so only the matched one ends
     * highlighted; an unmatched id leaves all plain and opens nothing.
     */
    private void selectItem(View view, float placeHolderDegree) {
        airButton.setBackgroundResource(R.drawable.air_control);
        lightButton.setBackgroundResource(R.drawable.light);
        curtainButton.setBackgroundResource(R.drawable.curtain);
        scenceButton.setBackgroundResource(R.drawable.scence);
        tvButton.setBackgroundResource(R.drawable.tv);
        switch (view.getId()) {
            case R.id.tvBt:
                TvControlActivity_.createIntent(getActivity()).rcuIp(rcuIp).start();// 设备id

                tvButton.setBackgroundResource(R.drawable.tv_hover);
                break;
            case R.id.scenceBt:
                ScenceActivity_.createIntent(getActivity()).modes(modes).start();
                scenceButton.setBackgroundResource(R.drawable.scence_hover);
                break;
            case R.id.curtainBt:
                CurtainActivity_.createIntent(getActivity()).equipmentId(curtainEquipmentId).start();
                curtainButton.setBackgroundResource(R.drawable.curtain_hover);
                break;
            case R.id.lightBt:
                LightActivity_.createIntent(getActivity()).equipments(equipments).start();
                lightButton.setBackgroundResource(R.drawable.light_hover);
                break;
            case R.id.airBt:
                AirConditionActivity_.createBuilder(getActivity()).equipmentId(airEquipmentId).start();
                airButton.setBackgroundResource(R.drawable.air_control_hover);
                break;
            default:
                break;
        }
    }

    /**
     * Unregistering is wrapped so any Throwable from EventBus during teardown is swallowed rather
     * than propagated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable th) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view recreation; inflating with a null root means the
        // layout root's own layout params are not applied.
        if (rootView == null) {
            Log.e("sample", "onCreateView");
            rootView = inflater.inflate(R.layout.z_control_fragment, null);
        }
        // A cached view may still be attached to its old container; detaching it avoids the
        // exception ViewGroup throws when adding a child that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rooms are re-read from the arguments on every call, replacing whatever the field held
        // before.
        rooms = (List<RoomBean>) getArguments().getSerializable("list");
        return rootView;
    }

    /**
     * Works on the rooms field: null does nothing, more than two opens the picker, exactly two
     * binds the second entry, fewer than two does nothing.
     */
    private void bindRoom() {
        if (rooms != null) {
            if (rooms.size() > 2) {
                roomDialog = new RoomListDialog(getActivity(), R.style.CustomDialogTheme, rooms);
                roomDialog.show();
                roomDialog.setCanceledOnTouchOutside(false);
                roomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {

                    }
                });
            } else if (rooms.size() >= 2) {
                RoomBean room = rooms.get(1);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE).edit();
                PodControl.getInstance().update_unitIp(room.getUnitIp());
                editor.putString("loginDate", room.getLoginDate());
                editor.putString("phone", room.getPhone());
                editor.commit();
                if (room.getEndDate() != null) {
                    long endDate = Long.valueOf(room.getEndDate());
                    endDateView.setVisibility(View.VISIBLE);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                    endDateView.setText("预计退房时间：" + format.format(new Date(endDate)));
                } else {
                    endDateView.setVisibility(View.GONE);
                }
                houseNoView.setText("" + room.getHouseNo());

                // 判断是否是电视解决方案
                if ("2".equals(room.getSolutionFlag())) {
                    Intent mipaIntent = new Intent();
                    mipaIntent.putExtra("isTv", true);
                    mipaIntent.setClass(getActivity(), MipcaActivityCapture.class);
                    mipaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(mipaIntent, 1);// 开启二维码
                } else {
                    // This path additionally stores unitNo, houseNo and endDate for
                    // sendServiceCommand and openDoor, but not token, which stays as stored
                    // earlier or reads as empty.
                    SharedPreferences.Editor editor3 = getActivity().getSharedPreferences(
                            "HostInfo", Context.MODE_PRIVATE).edit();
                    editor3.putString("loginDate", room.getLoginDate());
                    editor3.putString("unitNo", room.getUnitNo());
                    editor3.putString("houseNo", room.getHouseNo());
                    editor3.putString("endDate", room.getEndDate());
                    editor3.commit();
                    String sign = SignUtil
                            .sign(room.getPhone() + room.getUnitNo() + room.getHouseNo()
                                    + room.getLoginDate());
                    showProgressDialog();
                    RequestLauncher.loadInitData(getActivity(), room.getPhone(),
                            room.getUnitNo(), room.getHouseNo(), room.getEndDate(),
                            room.getLoginDate(), sign, room.getToken(),
                            DeviceIdHelper.getDeviceId2(getActivity()), equipmentCallback);
                }
            }
        }
    }

    /**
     * Builds the signed request from HostInfo values rather than fields, so it uses whichever room
     * was last stored. The flag picks the endpoint: true goes to fetchTenTextB, false to
     * fetchTenTextC; both report to messageCallback.
     */
    final void sendServiceCommand(String equipmentId, String paramName, String paramValue, boolean code) {
        SharedPreferences sp = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = sp.getString("phone", "13000000000");
        String token = sp.getString("token", "");
        String unitNo = sp.getString("unitNo", "");
        String houseNo = sp.getString("houseNo", "");
        String loginDate = sp.getString("loginDate", "");
        String sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        if (code) {
            RequestLauncher.fetchTenTextB(phone, unitNo, houseNo, token,
                    equipmentId, paramName, paramValue, loginDate, sign,
                    DeviceIdHelper.getDeviceId2(getActivity()), messageCallback);
        } else {
            RequestLauncher.fetchTenTextC(phone, unitNo, houseNo, token,
                    equipmentId, paramName, paramValue, loginDate, sign,
                    DeviceIdHelper.getDeviceId2(getActivity()), messageCallback);
        }
    }

    /**
     * Reads the first two params as left and right states; any value other than "0" counts as on.
     * If both are on, serviceState ends as 2 because the right check runs last. With fewer than
     * two params only serviceEquipmentId is set.
     */
    private void restoreButtonStates(EquimentBean bean2) {
        serviceEquipmentId = bean2.getEquipmentId();
        List<ParamBean> list = bean2.getpList();
        if (list.size() >= 2) {
            if (!"0".equals(list.get(0).getCurrentState())) {
                leftLayout.setBackgroundResource(R.drawable.cbt_left_hover);
                leftLayout.setTag(true);
                serviceState = 1;

            }
            if (!"0".equals(list.get(1).getCurrentState())) {
                rightLayout.setBackgroundResource(R.drawable.cbt_right_hover);
                rightLayout.setTag(true);
                serviceState = 2;

            }
        }
    }


    /**
     * Sends the door request with endDate read from HostInfo, switches the door button to the open
     * drawable and starts a countdown that restores it. Each tap starts a new timer, so
     * overlapping timers can write the same view.
     */
    void openDoor() {
        SharedPreferences sp = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = sp.getString("phone", "13000000000");
        String unitNo = sp.getString("unitNo", "");
        String houseNo = sp.getString("houseNo", "");
        String loginDate = sp.getString("loginDate", "");
        String endDate = sp.getString("endDate", "");
        String sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        RequestLauncher.fetchSixTextWithCallback(phone, unitNo, houseNo, loginDate,
                sign, endDate, welcomeCallback);
        openDoorView.setBackgroundResource(R.drawable.logo_bg_open);
        CountDownTimer timer = new MyCount(6000, 1000);
        timer.start();
    }

    /**
     * Counts down on the door button; openDoor creates it with 6000 ms in total and a tick every
     * 1000 ms.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the door selector drawable and clears the countdown text once the time is
            // up.
            openDoorView.setBackgroundResource(R.drawable.open_door_selector);
            openDoorView.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left: 4980 ms remaining displays 4.
            openDoorView.setText("" + millisUntilFinished / 1000);
        }
    }
}
