/*
 * Shows a hotel's description and turns its comma-separated service and room code lists into
 * readable facility names in three text views. The data arrives as a HotelDetailBean inside an
 * UpdateHotelDetailBeanEvent on the EventBus. The fragment registers for these events in onCreate
 * and unregisters in onDestroy. The bean is kept in a field, so a bean that arrives before the
 * views are bound is shown later by refresh(), while one that arrives afterwards is shown at once.
 * refresh() also fills the two code-to-name maps that getSettingNames reads.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lorlezo.android.beans.HotelDetailBean;
import com.lorlezo.android.otto.UpdateHotelDetailBeanEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * This fragment is used for displaying a summary of hotel information.
 */
public class HotelDetailInfoFragment extends BaseFragment {

    /**
     * These three views stay null until the generated subclass binds them and calls refresh().
     */
    TextView serviceInfoView;
    TextView roomInfoView;
    /**
     * Code-to-name tables filled by initSettingMaps(). Service and room codes are separate, so the
     * same key gives a different name in each table.
     */
    HashMap<String, String> serviceSettings = new HashMap<>();
    HashMap<String, String> roomSettings = new HashMap<>();
    TextView hotelIntroduceView;
    /**
     * Holds the latest bean from the event bus, so refresh() can show data that arrived before the
     * views existed.
     */
    private HotelDetailBean hotelDetailBean;

    // 初始化服务设置,房间设置
    private void initSettingMaps() {
        // put() replaces entries with the same key, so calling this on every refresh() leaves both
        // maps at a fixed size.
        serviceSettings.put("1", "大堂上网机");
        serviceSettings.put("2", "自助吹风机");
        serviceSettings.put("3", "skype电话");
        serviceSettings.put("4", "支持银联");
        serviceSettings.put("5", "微波炉");
        serviceSettings.put("6", "免费停车位");
        serviceSettings.put("7", "行李寄存服务");
        serviceSettings.put("8", "消毒柜");
        serviceSettings.put("9", "贵重物品保险箱");
        serviceSettings.put("10", "免费报刊借阅");
        serviceSettings.put("11", "大堂自助购物");
        serviceSettings.put("12", "两岸咖啡厅送餐服务");
        serviceSettings.put("13", "自助洗衣服务");

        roomSettings.put("1", "免费宽带");
        roomSettings.put("2", "电话");
        roomSettings.put("3", "有线电视");
        roomSettings.put("4", "独立洗手间");
        roomSettings.put("5", "独立分体空调");
        roomSettings.put("6", "24小时热水供应");
        roomSettings.put("7", "电水壶");
        roomSettings.put("8", "电子门锁");
        roomSettings.put("9", "电脑");
        roomSettings.put("10", "华数点播电视");
        // Room codes 11 to 15 have no entry, so getSettingNames drops them from its output.
        roomSettings.put("17", "卫星电视");
        roomSettings.put("16", "全套一次性消耗品");
    }

    /**
     * Returns null for null or empty input. Otherwise it strips single quotes, splits on commas
     * and joins the known names with commas. A setting of 1 picks the service table and any other
     * value picks the room table. Example: "'1','6','99'" with setting 1 gives keys 1, 6 and 99;
     * 99 has no entry and is skipped, so the result is the names for 1 and 6 with one comma
     * between them. Keys are not trimmed, so " 6" after a space misses. If no key matches, the
     * result is "" rather than null.
     */
    private String getSettingNames(String inputKeys, int setting) {
        if (TextUtils.isEmpty(inputKeys)) {
            return null;
        }

        String[] keys = inputKeys.replace("'", "").split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {

            String settingName = "";
            if (1 == setting) {
                settingName = serviceSettings.get(keys[i]);

            } else {
                settingName = roomSettings.get(keys[i]);
            }
            if (!TextUtils.isEmpty(settingName)) {
                // The comma goes only between names, so a skipped key never leaves a leading or
                // doubled separator.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(settingName);
            }
        }

        return sb.toString();
    }


    /**
     * Any exception thrown while filling the views is printed and not rethrown to the event
     * handler or to refresh().
     */
    private void showHotelDetail(HotelDetailBean hotelDetailBean) {
        try {
            if (hotelDetailBean != null) {
                hotelIntroduceView.setText(hotelDetailBean.getPH_DESC());
                serviceInfoView.setText(getSettingNames(hotelDetailBean.getPH_SERVICE_SETTING(), 1));// 服务设置
                roomInfoView.setText(getSettingNames(hotelDetailBean.getPH_ROOT_SETTING(), 2));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the generated subclass after the views are bound; it shows a bean that may have
     * arrived earlier.
     */
    void refresh() {
        initSettingMaps();
        if (hotelDetailBean != null) {
            showHotelDetail(hotelDetailBean);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the view exists means events can arrive while the text views are
        // still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any failure from unregistering is ignored so that teardown continues.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {
        }
    }

    /**
     * 刷新酒店信息的事件
     */
    public void onEventMainThread(UpdateHotelDetailBeanEvent event) {
        Log.e("dev", "UpdateHotelDetailBeanEvent");
        // Stored before displaying so that a later refresh() can show it again.
        this.hotelDetailBean = event.getBean();
        showHotelDetail(hotelDetailBean);

    }
}
