/*
 * Screen with one switch for push notifications. The state is kept in preferences file "open"
 * under key "JPushOpen" and reads as on when absent. setupViews draws the switch from that value.
 * togglePush flips it: it logs an analytics event, updates the image, stops or re-initializes the
 * push SDK and stores the new value.
 */
package com.lorlezo.android.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.igexin.sdk.PushManager;
import com.lorlezo.android.views.HeadView;

public class PushSettingActivity extends PodinnActivity {
    ImageView pushImage;

    HeadView headView;

    private SharedPreferences openPrefs;
    private String pushKey = "JPushOpen";

    void setupViews() {
        headView.setTitle("推送设置");

        // Has to be set here because togglePush reads it, and clicks only come after setupViews.
        openPrefs = getSharedPreferences("open", MODE_PRIVATE);

        if(openPrefs.getBoolean(pushKey, true)){
            pushImage.setImageResource(R.drawable.radio_more_push_on);
        }else{
            pushImage.setImageResource(R.drawable.radio_more_push_off);
        }

    }

    void togglePush() {
        // The branch follows the stored flag and not the image. For example, with nothing stored
        // the read gives true, so the first tap turns push off and writes false.
        if(openPrefs.getBoolean(pushKey, true)){
            countEvent("PUSH_OFF_INFO");
            pushImage.setImageResource(R.drawable.radio_more_push_off);
            Log.d("GetuiSdkDemo", "stopping sdk...");

            PushManager.getInstance().stopService(getApplicationContext());

            // commit writes synchronously, so the stored state matches the SDK call just made.
            openPrefs.edit().putBoolean(pushKey, false).commit();
        }else{
            countEvent("PUSH_ON_INFO");
            pushImage.setImageResource(R.drawable.radio_more_push_on);
            Log.d("GetuiSdkDemo", "reinitializing sdk...");

            // The application context is passed so the SDK does not hold on to this activity.
            PushManager.getInstance().initialize(this.getApplicationContext());

            openPrefs.edit().putBoolean(pushKey, true).commit();
        }
    }
}
