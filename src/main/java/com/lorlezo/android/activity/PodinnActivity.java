/*
 * Base activity that the screens below extend. It hides the window title and reports resume, pause
 * and named events to the Umeng MobclickAgent analytics. It also offers shared helpers: a loading
 * dialog built on first use, display metrics, a private preferences file, slide transitions and a
 * foreground check. Loaded data goes through checkData, which toasts on a null or timeout-style
 * result and then passes the object to the onDataResult hook; ResetPassWordActivity overrides that
 * hook and hides the loading dialog there.
 */
package com.lorlezo.android.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.Toast;

import cn.melsator.android.R;

import com.umeng.analytics.MobclickAgent;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;

import java.util.List;

public class PodinnActivity extends FragmentActivity {
    /**
     * Null until the first showLoadingDialog call, then kept and reused; dismissLoadingDialog
     * relies on that null check.
     */
    private Dialog mLoadingDialog;
    private boolean isActive = true;

    private ResultListener controlServiceListener=new ResultListener() {

        @Override
        public void onSuccess(String json) {
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before content is set; the subclasses below call
        // setContentView after super.onCreate, so the title bar stays hidden.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public SharedPreferences getPodShared() {
        // Same name and mode on every call, so all subclasses read and write one private store.
        return getSharedPreferences("MyPodShared", MODE_PRIVATE);
    }

    public DisplayMetrics getDisplayMetrics() {

        // A new DisplayMetrics is filled from the default display on each call, so callers get a
        // snapshot and not a shared object.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics agent sees each visible span of
        // every subclass.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void countEvent(String id) {
        // The id goes through unchanged; PushSettingActivity sends "PUSH_OFF_INFO" and
        // "PUSH_ON_INFO" here.
        MobclickAgent.onEvent(this, id);
    }

    public void showLoadingDialog() {
        // Built once with the custom theme and progress layout, and with no title. Touches outside
        // do not cancel it, but setCancelable is left at its default.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.CustomDialogTheme);
            mLoadingDialog.getWindow();
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.progress_dialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A dialog that is already showing is not shown again. A failure in show(), for example
        // when the window can no longer attach, is logged instead of crashing the caller.
        if (!mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden; a failure in dismiss
        // is only logged.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkData(Object obj) {
        // Null counts as a failed load and shows the load_error toast, but the null is still
        // passed to onDataResult below.
        if (obj == null) {
            Toast.makeText(this, getString(R.string.load_error), Toast.LENGTH_LONG).show();
        } else {
            if (obj instanceof String) {
                String error = obj.toString();

                // The check needs "ex" in any letter case plus the phrase meaning "no permission".
                // Such a string gets a long toast saying the page timed out, please retry. For
                // example, "Exception:无权限" shows the toast, while "无权限" alone does not.
                if (error.toLowerCase().contains("ex") && error.contains("无权限")) {
                    Toast.makeText(this, "页面超时,请重试", Toast.LENGTH_LONG).show();

                }
            }
        }
        // Runs for every input, null included; any exception thrown by a subclass override is
        // printed and swallowed.
        try {
            onDataResult(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog's only button, Ensure, finishes this activity, so closing the message also closes
     * the screen; errors while building the dialog are only logged.
     */
    public void simpleDialog_(String msg) {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage(msg);
            b.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    finish();
                }
            });
            b.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty by default; subclasses override it to receive whatever reaches checkData.
     */
    public void onDataResult(Object obj) {
    }

    private void getTokenMethod() {
        SharedPreferences setting = getSharedPreferences("HostInfo",
                MODE_PRIVATE);
        String phone = setting.getString("phone", "10000000000");
        String unitNo = setting.getString("unitNo", "");
        String houseNo = setting.getString("houseNo", "");
        String loginDate = setting.getString("loginDate", "");
        String sign;
        sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        String paramDeviceId = DeviceIdHelper.getDeviceId2(this);

        RequestLauncher.fetchSixText(phone, unitNo, houseNo, loginDate, sign, paramDeviceId,
                controlServiceListener);
    }


    private void dropTokenMethod() {
        SharedPreferences setting = getSharedPreferences("HostInfo", MODE_PRIVATE);
        String phone = setting.getString("phone", "10000000000");
        String unitNo = setting.getString("unitNo", "");
        String houseNo = setting.getString("houseNo", "");
        String Token1 = setting.getString("token", "");
        String loginDate = setting.getString("loginDate", "");
        String sign = SignUtil.sign(phone + unitNo + houseNo + loginDate);
        String paramDeviceId = DeviceIdHelper.getDeviceId2(this);
        RequestLauncher.fetchSevenText(phone, unitNo, houseNo, Token1, loginDate, sign, paramDeviceId,
                controlServiceListener);
    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    //App是否处于前台
    public boolean isAppOnForeground() {
        // Both the service and the package name come from the application context, so the result
        // does not depend on this activity's own state.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches the process name exactly against the package name and accepts only
            // IMPORTANCE_FOREGROUND; a lower importance such as visible returns false.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public void pushInAnimation() {
        // overridePendingTransition affects only the transition started just before it, so call
        // this right after startActivity or finish.
        overridePendingTransition(R.anim.push_in_right, R.anim.pull_out_left);
    }

    public void pullOutAnimation() {
        // Uses the mirrored pair of pushInAnimation's animations; the same call-order rule
        // applies.
        overridePendingTransition(R.anim.push_in_left, R.anim.pull_out_right);
    }
}
