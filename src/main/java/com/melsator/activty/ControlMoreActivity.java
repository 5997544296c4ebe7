/*
 * Runs a room-control screen for one equipment unit. It shows a horizontally scrolling grid of
 * lights built from the equipment list in the launching intent, two service switches that exclude
 * each other, brightness seek bars and an optional door-open button. onCreate reads the intent
 * extras, requests equipment state at once with source "6" and again after 3 seconds with "2",
 * then builds the views. Each control action reads the login fields from the "HostInfo"
 * preferences, signs them with SignUtil and sends a request through RequestLauncher. The shared
 * controlServiceListener shows the reply and asks for a refresh, and messageServiceListener
 * applies the refreshed state to the switches or the light grid.
 */
package com.melsator.activty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.melsator.adapter.LightAdapter;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListener;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.service.StringCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.view.CircleAnamationView;
import com.melsator.view.SlideSwitch;
import com.melsator.view.SwitchChangeListener;
import com.melsator.view.WiperSwitch;
import com.melsator.view.WiperSwitchListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlMoreActivity extends PodinnActivity implements View.OnClickListener, AdapterView.OnItemClickListener, WiperSwitchListener {
    private TextView cancleBt;
    CircleAnamationView anamationView;
    private TextView textDoor;
    private boolean isDoor;
    SlideSwitch service1;
    SlideSwitch service2;
    /**
     * onCreate replaces both maps with intent extras. Entries are looked up by an action name
     * joined to an equipment id, for example "brightness" + id or "close" + id.
     */
    Map<String, String> keyMap = new HashMap();
    Map<String, String> valueMap = new HashMap();
    LightAdapter adapter;
    /**
     * Target of both service switches. onEuipSuccess compares a reply's first equipment id with it
     * to decide whether the reply updates the switches or the lights.
     */
    String equipId;
    /**
     * The adapter is built on this list in initView, so onCreate must assign the intent's list
     * before calling initView.
     */
    List<EquimentBean> eList = new ArrayList();
    List<EquimentBean> zList = new ArrayList();
    private HorizontalScrollView horizontalScrollView;
    DisplayMetrics dm;
    private GridView gridview;
    /**
     * Set by onItemClick to the last tapped light. Both seek bars send brightness for this id, and
     * it stays empty until a light is tapped.
     */
    String selectEqupId = "";
    /**
     * Shared by both seek bars. It holds the latest progress so that releasing a bar sends the
     * value where the finger stopped. It starts at 100.
     */
    int valProgress = 100;
    private SeekBar valueSeek1;
    private SeekBar valueSeek2;
    private RelativeLayout valueLayout1;
    private RelativeLayout valueLayout2;
    /**
     * The delayed refresh is posted here, and onDestroy clears every pending callback so it cannot
     * run after the screen is gone.
     */
    private final Handler handler = new Handler();
    /**
     * EventBus.register in onCreate needs at least one onEvent method on the class. This one
     * receives the event on the main thread and does nothing with it.
     */
    public void onEventMainThread(UpdteMyCollectionEvent event) {
    }
    
    /**
     * Order matters here: getScreenDen must fill dm before setValue reads it, and the adapter must
     * exist before setValue attaches it to the grid.
     */
    private void initView() {
        textDoor = (TextView)findViewById(R.id.textDoor);
        gridview = (GridView)findViewById(R.id.gridview);
        adapter = new LightAdapter(this, eList);
        horizontalScrollView = (HorizontalScrollView)findViewById(R.id.scrollView);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        getScreenDen();
        setValue();
        cancleBt = (TextView)findViewById(R.id.cancelBt);
        anamationView = (CircleAnamationView)findViewById(R.id.openDoor);
        this.cancleBt.setOnClickListener(this);
        this.anamationView.setOnClickListener(this);
        service1 = (SlideSwitch)findViewById(R.id.serviceClean);
        service2 = (SlideSwitch)findViewById(R.id.serviceRef);
        gridview.setOnItemClickListener(this);
        // Status 0 sends the cleaning request with the off flag. Status 1 first switches d.n.d off
        // if it is on, then sends with the on flag, so the two services are not left on together.
        service1.setOnSwitchChangedListener(new SwitchChangeListener() {
                @Override
                public void onSwitchChanged(SlideSwitch slideSwitch, int status) {
                    if (status == 0)
                        controlMethod(equipId, keyMap.get("cleaning" + equipId), valueMap.get("cleaning" + equipId), false);
                    else if (status == 1) {
                        if (service2.getStatus() == 1) {
                            service2.setStatus(false);
                        }
                        controlMethod(equipId, keyMap.get("cleaning" + equipId), valueMap.get("cleaning" + equipId), true);
                    }
                }
            });
        // Mirrors the cleaning switch for the d.n.d key, turning cleaning off before sending the
        // on request.
        service2.setOnSwitchChangedListener(new SwitchChangeListener() {
                @Override
                public void onSwitchChanged(SlideSwitch slideSwitch, int status) {
                    if (status == 0)
                        controlMethod(equipId, keyMap.get("d.n.d" + equipId), valueMap.get("d.n.d" + equipId), false);
                    else if (status == 1) {
                        if (service1.getStatus() == 1) {
                            service1.setStatus(false);
                        }
                        controlMethod(equipId, keyMap.get("d.n.d" + equipId), valueMap.get("d.n.d" + equipId), true);
                    }
                }
            });
        valueLayout1 = (RelativeLayout)findViewById(R.id.valueLayout1);
        valueLayout2 = (RelativeLayout)findViewById(R.id.valueLayout2);
        valueSeek1 = (SeekBar)findViewById(R.id.seekBarValue1);
        
        valueSeek2 = (SeekBar)findViewById(R.id.seekBarValue2);
        // The request goes out only on release rather than on each progress change, so one drag
        // produces one brightness request.
        valueSeek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    controlLightMethod(selectEqupId, keyMap.get("brightness" + selectEqupId), valProgress + "");
                }
                
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    valProgress = progress;
                }
            });
        valueSeek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    controlLightMethod(selectEqupId, keyMap.get("brightness" + selectEqupId), valProgress + "");
                }
                
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    valProgress = progress;
                }
            });
        // The door button and its label appear only when the intent's isDoor extra is true
        // (default false).
        if (isDoor) {
            anamationView.setVisibility(View.VISIBLE);
            textDoor.setVisibility(View.VISIBLE);
        } else {
            anamationView.setVisibility(View.GONE);
            textDoor.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the grid so it can scroll sideways inside the HorizontalScrollView.
     */
    private void setValue() {
        // count is the number of adapter items plus one extra slot.
        int count = adapter.getCount() + 1;
        gridview.setAdapter(adapter);
        int width = dm.widthPixels;
        // The grid grows beyond the screen only when count exceeds 8. For example, with 10 items
        // on a 1080 px screen, count is 11 and 11*1080/8 = 1485, so the grid is 1485 px wide with
        // 270 px columns.
        if (count * width / 8 > width) {
            width = width * count / 8;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width , LinearLayout.LayoutParams.WRAP_CONTENT);
        gridview.setLayoutParams(params);
        gridview.setColumnWidth(dm.widthPixels / 4);
        gridview.setStretchMode(GridView.NO_STRETCH);
        // Worked cases with integer division: count 11 gives 5 columns, plus 1 for odd, so 6.
        // Count 4 gives 2, raised to 4 for even. Count 3 gives 1, set to 3 for odd, then plus 1,
        // so 4.
        int childCount = count / 2;
        if (childCount < 4) {
            if (count % 2 == 0) {
                childCount = 4;
            }else{
                childCount = 3;
            }
        }
        if (count % 2 != 0) {
            childCount++;
        }
        gridview.setNumColumns(childCount);
    }

    /**
     * Fills dm with the default display's metrics. setValue uses its width for the grid width and
     * the column width.
     */
    private void getScreenDen() {
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Passes the result to the base class, then dismisses the loading dialog.
     */
    @Override
    public void onDataResult(Object object) {
        super.onDataResult(object);
        dismissLoadingDialog();
        if (object instanceof SearchHotelsByMapParser) {
            SearchHotelsByMapParser parser = (SearchHotelsByMapParser) object;
        }
    }

    /**
     * The intent extras must be read before initView, which builds the adapter from eList and
     * reads isDoor. The refresh with source "2" is posted 3000 ms later on the shared handler.
     */
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.melsator_control_more);
        EventBus.getDefault().register(this);
        equipId = getIntent().getStringExtra("equipId");
        keyMap = (Map)getIntent().getSerializableExtra("keyMap");
        valueMap = (Map)getIntent().getSerializableExtra("valueMap");
        eList = (List)getIntent().getSerializableExtra("eList");
        isDoor = getIntent().getBooleanExtra("isDoor", false);
        getEqupMessage("6");
        initView();
        Runnable runnable = new Runnable() {
            public void run() {
                getEqupMessage("2");
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable on the handler. The unregister
     * call is wrapped so that any exception it throws is swallowed during teardown.
     */
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void OnChanged(WiperSwitch wiperSwitch, boolean checkState) {
    }

    /**
     * Tapping the door view puts its animation in state 1 and hides the label before sending the
     * open request. openDoorListener later sets the final state.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.cancelBt:
            finish();
            break;
        case R.id.openDoor:
            anamationView.setAnimationState(1);
            textDoor.setVisibility(View.GONE);
            openDoorMethod();
            break;
        }
    }

    /**
     * bTrue selects fetchTenTextB (on) or fetchTenTextC (off). The login fields are reread from
     * preferences on each call, and the signature is computed over phone, unitNo, houseNo and
     * loginDate concatenated in that order.
     */
    final void controlMethod(String equipmentId, String key, String value, boolean bTrue) {
        SharedPreferences hostInfo = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = hostInfo.getString("phone", "10000000000");
        String token = hostInfo.getString("token", "");
        String unitNo = hostInfo.getString("unitNo", "");
        String houseNo = hostInfo.getString("houseNo", "");
        String loginDate = hostInfo.getString("loginDate", "");
        String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        if (bTrue) {
            RequestLauncher.fetchTenTextB(phone, unitNo, houseNo, token, equipmentId,
                    key, value, loginDate, md5, DeviceIdHelper.getDeviceId2(this), controlServiceListener);
        } else {
            RequestLauncher.fetchTenTextC(phone, unitNo, houseNo, token, equipmentId,
                    key, value, loginDate, md5, DeviceIdHelper.getDeviceId2(this), controlServiceListener);
        }
    }
    
    /**
     * Toggles the tapped light from its locally cached params. isOff becomes true when any param
     * code is "open", and value keeps the last parseable param value. For example, params
     * [open:"1", brightness:"60"] give isOff true and value 60. The seek bar is set to 60 and the
     * layout is shown, then hidden again because a close request is sent. A light with no params
     * sends nothing and only redraws.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EquimentBean ee = eList.get(position);
        selectEqupId = ee.getEquipmentId() ;
        valueLayout1.setVisibility(View.GONE);
        boolean isOff = false;
        int value = 0;
        if (ee.getsList() != null && ee.getsList().size() >=1) {
            for (ParamBean bean:ee.getsList()) {
                if ("open".equals(bean.getParamCode())) {
                    isOff = true;
                }
                try {
                    value = Integer.parseInt(bean.getParamValue());
                } catch (Exception e) {
                }
                // The brightness row is shown for a brightness param or for any parsed value above
                // 1.
                if ("brightness".equals(bean.getParamCode()) || value > 1) {
                    valueLayout1.setVisibility(View.VISIBLE);
                }
            }
            valueSeek1.setProgress(value);
            if (isOff) {
                valueLayout1.setVisibility(View.GONE);
                controlLightMethod(ee.getEquipmentId(), keyMap.get("close" + ee.getEquipmentId()), valueMap.get("close" + ee.getEquipmentId()));
                ee.setIndex(0);
                // The cached "open" code is renamed to "close" right away, so the next tap sends
                // the opposite command without waiting for a refresh.
                for (ParamBean bean:ee.getsList()) {
                    if ("open".equals(bean.getParamCode())) {
                        bean.setParamCode("close");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }else{
                controlLightMethod(ee.getEquipmentId(), keyMap.get("open" + ee.getEquipmentId()), valueMap.get("open" + ee.getEquipmentId()));
                ee.setIndex(1);
                // Same local flip in the other direction, so a second tap closes the light again.
                for (ParamBean bean:ee.getsList()) {
                    if ("close".equals(bean.getParamCode())) {
                        bean.setParamCode("open");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a single request type for light on, off and brightness, with the same preference
     * fields and signature as controlMethod.
     */
    final void controlLightMethod(String equipmentId, String key, String value) {
        SharedPreferences hostInfo = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = hostInfo.getString("phone", "12345678901");
        String token = hostInfo.getString("token", "");
        String unitNo = hostInfo.getString("unitNo", "");
        String houseNo = hostInfo.getString("houseNo", "");
        String loginDate = hostInfo.getString("loginDate", "");
        String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        RequestLauncher.fetchTenText(phone, unitNo, houseNo, token, equipmentId,
                key, value, loginDate, md5, DeviceIdHelper.getDeviceId2(this), controlServiceListener);
    }

    /**
     * A null reply is ignored. An empty reply shows a fixed connection hint. Any other reply is
     * shown as a toast, clears isFromScan with a synchronous commit and triggers a refresh with
     * source "2".
     */
    private ResultListener controlServiceListener = new ResultListener() {
        public void onSuccess(String str) {
            if (str != null) {
                if ("".equals(str)) {
                    Toast.makeText(getApplicationContext(),
                        "请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG)
                        .show();
                } else {
                    Toast.makeText(getApplicationContext(), str,
                        Toast.LENGTH_LONG).show();
                    // This marker in the reply sends the user to login for the control tab.
                    // The isFromScan clear and refresh below still run afterwards.
                    if (str.contains("体验时间")) {
                        PodHotelLogInActivity_.newIntentBuilder(ControlMoreActivity.this)
                        .fromMainActivity(true).start();
                        finish();
                    }
                    SharedPreferences sp = getSharedPreferences("HostInfo",
                        Activity.MODE_PRIVATE);
                    SharedPreferences.Editor spEditor = sp.edit();
                    spEditor.putString("isFromScan", "");
                    spEditor.commit();
                    getEqupMessage("2");
                }
            }
        }

        // Only dismisses the loading dialog.
        public void onFoucusSuccess(List<String> str) {
            dismissLoadingDialog();
        }
    };
    
    /**
     * Unlike the control calls, this sends no token or device id and adds endDate from the same
     * preferences.
     */
    private void openDoorMethod() {
        SharedPreferences hostInfo = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        String phone = hostInfo.getString("phone", "10000000000");
        String unitNo = hostInfo.getString("unitNo", "");
        String houseNo = hostInfo.getString("houseNo", "");
        String loginDate = hostInfo.getString("loginDate", "");
        String endDate = hostInfo.getString("endDate", "");
        String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        RequestLauncher.fetchSixTextWithCallback(phone, unitNo, houseNo,
            loginDate, md5, endDate, openDoorListener);
    }

    private StringCallback openDoorListener = new StringCallback() {
        public void onSuccess(String str) {
            // A null reply sets animation state 2, and any non-null reply sets state 0.
            anamationView.setAnimationState(str == null ? 2 : 0);
        }
    };

    /**
     * The source code is passed through unchanged: "6" on the first load and "2" for each later
     * refresh.
     */
    final void getEqupMessage(String source) {
        SharedPreferences user = getSharedPreferences("HostInfo",
            Activity.MODE_PRIVATE);
        String phone = user.getString("phone", "");
        String token = user.getString("token", "");
        String unitNo = user.getString("unitNo", "");
        String houseNo = user.getString("houseNo", "");
        String loginDate = user.getString("loginDate", "");
        String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        RequestLauncher.loadEquipmentsWithContext(this, phone, unitNo, houseNo, token, source,
            loginDate, md5, DeviceIdHelper.getDeviceId2(this), messageServiceListener);
    }

    /**
     * Only onEuipSuccess acts; the whole-data and error callbacks do nothing.
     */
    private EquipmentListener messageServiceListener = new EquipmentListener() {
        public void onAllSuccess(InitDataBean iList) {

        }

        public void onEuipSuccess(
            List<EquimentBean> list) {
            // The first element decides how the reply is read. If its id matches equipId, the
            // reply is service state; otherwise it is light state. An empty or null list changes
            // nothing.
            if (list != null && list.size() >= 1) {
                EquimentBean bb = list.get(0);
                if (equipId.equals(bb.getEquipmentId())) {
                    List<ParamBean> paramList = bb.getpList();
                    // Codes are matched by substring, and the switches are only ever turned on
                    // here. The loop stops at the first cleaning match, so any d.n.d param after
                    // it is not examined.
                    for (ParamBean bean : paramList) {
                        if (bean.getParamCode().contains("cleaning")) {
                            service1.setStatus(true);
                            break;
                        }
                        if (bean.getParamCode().contains("d.n.d")) {
                            service2.setStatus(true);
                        }
                    }

                } else {
                    zList.clear();
                    zList.addAll(list);
                    // For each returned light, the matching eList entry gets index 1 for a code
                    // containing "open" or 0 for one containing "close". It also receives the
                    // reply's params as sList, which onItemClick reads on the next tap. When both
                    // codes appear, the later param decides.
                    for (EquimentBean equipment : list) {
                        for (ParamBean bean : equipment.getpList()) {
                            if (bean.getParamCode().contains("open")) {
                                for (EquimentBean be : eList) {
                                    if (be.getEquipmentId().equals(equipment.getEquipmentId())) {
                                        be.setIndex(1);
                                        be.setsList(equipment.getpList());
                                        break;
                                    }
                                }
                            }
                            if (bean.getParamCode().contains("close")) {
                                for (EquimentBean be : eList) {
                                    if (be.getEquipmentId().equals(equipment.getEquipmentId())) {
                                        be.setIndex(0);
                                        be.setsList(equipment.getpList());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        public void onErro(
            List<String> str) {

        }
    };
}
