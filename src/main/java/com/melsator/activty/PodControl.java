/*
 * Holds process-wide state and settings, reachable through the static getInstance. onCreate stores
 * the singleton, initializes the map SDK, loads settings from the HostInfo preferences, obtains
 * the SensorManager and configures the shared ImageLoader. This order matters because every
 * update_ method writes through prefEditor and the sensor methods use sm. Each setting change
 * updates a field and commits it under its own key. Sensor readings are forwarded to the
 * controller held in curController, and switchMode opens TvControlActivity when the mode is
 * REMOTE_CONTROL.
 */
package com.melsator.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.melsator.android.R;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sonalb.net.http.cookie.CookieJar;
import com.melsator.bean.InitDataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PodControl extends MultiDexApplication implements
        SensorEventListener {
    public static CookieJar cookieJar = null;
    public static final Calendar inCalendar = Calendar.getInstance();
    public static final Calendar leaveCalendar = Calendar.getInstance();
    /**
     * Single shared instances: dateFormat renders year-month-day with dashes, and dateFormatB
     * renders month and day joined by a dot.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormatB = new SimpleDateFormat("MM.dd");

    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static PodControl sInstance;
    SensorManager sm = null;
    /**
     * When set, receives sensor events in onSensorChanged and vibrate changes in update_vibrate;
     * ExitAPP finishes and clears it.
     */
    ControllerActivity curController = null;
    final boolean bNoCut = false;
    int refreshDelay = 0;
    String HOST_NAME = null;
    /**
     * Starts from the melsator.rcu system property, but initPreferences overwrites it from stored
     * settings and update_host replaces it later.
     */
    String HOST_ADDRESS = System.getProperty("melsator.rcu", "192.168.20.185");
    public String HOST_UNIT_IP = null;
    Sensor gsensor = null, osensor = null;
    boolean enableSensor = true;
    boolean enableTouch = true;
    /**
     * Null until initPreferences runs; every update_, enable_ and disable_ method writes and
     * commits through it.
     */
    SharedPreferences.Editor prefEditor = null;
    PowerManager pm = null;
    PowerManager.WakeLock mWakeLock;
    boolean bScreenLock = true;
    boolean bUpgrade = true;
    boolean lockHome = true;
    boolean lockMenu = false;
    boolean lockBack = false;
    boolean lockSearch = true;
    public boolean bVibrate = true;
    long timeStamp = 0;
    public enum MODES {TOUCH_SCREEN, REMOTE_CONTROL}

    public MODES mode = MODES.TOUCH_SCREEN;
    private String phone;

    void release_sensor() {
        // Requires initSensors to have set sm; removes this listener from every sensor it was
        // registered for.
        sm.unregisterListener(PodControl.this);
    }

    boolean enable_sensor() {
        if (gsensor == null) {
            gsensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (osensor == null) {
            osensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        // The || short-circuits: when the accelerometer registration succeeds the orientation
        // sensor is not registered at all, and orientation is tried only when the accelerometer
        // fails.
        if (sm.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_FASTEST) ||
                sm.registerListener(this, osensor, SensorManager.SENSOR_DELAY_FASTEST)) {
            enableSensor = true;
        } else {
            // If neither sensor could be registered, any registration is undone and the disabled
            // state is persisted.
            sm.unregisterListener(PodControl.this);
            enableSensor = false;
        }
        prefEditor.putBoolean("sensor", enableSensor);
        prefEditor.commit();

        return enableSensor;
    }

    boolean disable_sensor() {
        sm.unregisterListener(PodControl.this);
        enableSensor = false;
        prefEditor.putBoolean("sensor", enableSensor);
        prefEditor.commit();
        return true;
    }

    boolean enable_touch() {
        enableTouch = true;
        prefEditor.putBoolean("touch", enableTouch);
        prefEditor.commit();
        return true;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    boolean disable_touch() {
        enableTouch = false;
        prefEditor.putBoolean("touch", enableTouch);
        prefEditor.commit();
        return true;
    }


    public void update_unitIp(String ip) {
        HOST_UNIT_IP = ip;
    }

    String getUnitIP() {
        return HOST_UNIT_IP;
    }

    public boolean update_token(String token) {
        prefEditor.putString("token", token);
        prefEditor.commit();
        return true;
    }



    public boolean update_host(InitDataBean resBean) {
        // The token, phone, unit number, house number and host from the bean are committed
        // together; timeStamp is set only on the field.
        String host = resBean.getRcuIp();
        HOST_ADDRESS = host;
        timeStamp = System.currentTimeMillis();
        prefEditor.putString("token",resBean.getToken());
        prefEditor.putString("phone",resBean.getPhone());
        prefEditor.putString("unitNo",resBean.getUnitNo());
        prefEditor.putString("houseNo",resBean.getHouseNo());
        prefEditor.putString("host", host);
        prefEditor.commit();
        return true;
    }



    boolean update_refreshDelay(int delay) {
        refreshDelay = delay;
        prefEditor.putInt("delay", refreshDelay);
        prefEditor.commit();
        return true;
    }

    boolean update_lockHome(boolean home) {
        lockHome = home;
        prefEditor.putBoolean("lockhome", lockHome);
        prefEditor.commit();
        return true;
    }

    boolean update_lockMenu(boolean menu) {
        lockMenu = menu;
        prefEditor.putBoolean("lockmenu", lockMenu);
        prefEditor.commit();
        return true;
    }

    boolean update_lockBack(boolean back) {
        lockBack = back;
        prefEditor.putBoolean("lockback", lockBack);
        prefEditor.commit();
        return true;
    }

    boolean update_lockSearch(boolean search) {
        lockSearch = search;
        prefEditor.putBoolean("locksearch", lockSearch);
        prefEditor.commit();
        return true;
    }

    boolean update_vibrate(boolean vibrate) {
        bVibrate = vibrate;
        // Also pushes the setting into the active controller so it applies without reopening that
        // screen.
        if (curController != null) {
            curController.controller.bVibrate = vibrate;
        }
        prefEditor.putBoolean("vibrate", bVibrate);
        prefEditor.commit();

        return true;
    }

    boolean update_screenLock(boolean lock) {
        bScreenLock = lock;
        prefEditor.putBoolean("screenlock", bScreenLock);
        prefEditor.commit();
        return true;
    }

    boolean update_upgrade(boolean ugrade) {
        bUpgrade = ugrade;
        prefEditor.putBoolean("upgrade", bUpgrade);
        prefEditor.commit();
        return true;
    }

    boolean update_mode(MODES m) {
        mode = m;
        // A null mode is assigned to the field but not written to preferences.
        if (m != null) {
            prefEditor.putString("mode", mode.toString());
            prefEditor.commit();
        }
        return true;
    }

    public void initPreferences() {
        SharedPreferences pref = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
        prefEditor = pref.edit();
        // Putting null removes a key, so every launch clears these five entries before the reads
        // below, and HOST_ADDRESS then reads null from the stored host.
        prefEditor.putString("token",null);
        prefEditor.putString("phone",null);
        prefEditor.putString("unitNo",null);
        prefEditor.putString("houseNo",null);
        prefEditor.putString("host", null);
        prefEditor.commit();

        refreshDelay = pref.getInt("delay", 0);
        HOST_NAME = pref.getString("name", null);
        HOST_ADDRESS =  pref.getString("host", null);
        enableSensor = pref.getBoolean("sensor", true);
        enableTouch = pref.getBoolean("touch", true);

        bScreenLock = pref.getBoolean("screenlock", true);
        bUpgrade = pref.getBoolean("upgrade", true);

        lockHome = pref.getBoolean("lockhome", true);
        lockMenu = pref.getBoolean("lockmenu", false);
        lockBack = pref.getBoolean("lockback", false);
        lockSearch = pref.getBoolean("locksearch", true);
        bVibrate = pref.getBoolean("vibrate", true);


        timeStamp = pref.getLong("stamp", 0);

        // Defaults to REMOTE_CONTROL when no mode is stored; valueOf throws
        // IllegalArgumentException for a stored string that names no MODES constant.
        mode = MODES.valueOf(pref.getString("mode", MODES.REMOTE_CONTROL.toString()));

        // Forget the host after twelve hours.
        if (System.currentTimeMillis() - timeStamp > (3600000 * 12)) {
            HOST_ADDRESS =null;
        }
    }

    public void initSensors() {
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    public void ExitAPP(String reason) {
        // Finishes the current controller screen, if any, and drops the reference so later sensor
        // events are not forwarded.
        if (curController != null) {
            curController.finish();
            curController = null;
        }
    }

    public void switchMode(Activity self) {
        Intent i = null;
        // Only REMOTE_CONTROL starts an activity, passing the current HOST_ADDRESS as hostIp;
        // TOUCH_SCREEN leaves the caller where it is.
        switch (mode) {
        case REMOTE_CONTROL:
            i = new Intent(self, TvControlActivity.class).putExtra("hostIp", HOST_ADDRESS);
            self.startActivity(i);
            break;
        case TOUCH_SCREEN:
        default:
            break;
        }
    }

    public void switchMode(Activity self, MODES m) {
        // The same mode is a no-op; otherwise the new mode is persisted before switching so
        // switchMode(self) sees it.
        if (m == mode) {
            return;
        }
        update_mode(m);
        switchMode(self);
    }

    @Override
    public void onSensorChanged(SensorEvent arg0) {
        if (curController != null) {
            curController.controller.postSensorEvent(arg0);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    void acquireWakeLock() {
        // Acquires at most once until releaseWakeLock clears mWakeLock; the PowerManager is
        // fetched lazily and cached in pm.
        if (mWakeLock == null) {
            if (pm == null) {
                pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            }
            if (pm != null) {
                // Keeps the screen on but dimmed while held, and ON_AFTER_RELEASE resets the
                // user-activity timer on release so the screen stays on a little longer.
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                        PowerManager.ON_AFTER_RELEASE, "UniView");
                mWakeLock.acquire();
            }
        }
    }

    void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SDKInitializer.initialize(this);

        // initPreferences precedes initSensors, and both run before any setting or sensor call can
        // reach prefEditor or sm.
        initPreferences();
        initSensors();

        DisplayImageOptions defaultDisplayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.i_honor_detail_default)
                .showImageOnFail(R.drawable.i_honor_detail_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, and the
        // memory cache keeps only one size per image URI.
        ImageLoaderConfiguration displayImageOptions = new ImageLoaderConfiguration.Builder(this.getApplicationContext()).defaultDisplayImageOptions(defaultDisplayImageOptions)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .denyCacheImageMultipleSizesInMemory()
                .build();

        ImageLoader.getInstance().init(displayImageOptions);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and installs the secondary dex files so classes outside the main
        // dex can load.
        MultiDex.install(this);
    }

    public static PodControl getInstance() {
        return sInstance;
    }

}
