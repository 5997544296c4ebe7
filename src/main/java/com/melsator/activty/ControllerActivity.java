/*
 * Base activity that links a Controller to the PodControl application object. onCreate builds the
 * controller from the application's host address and vibrate flag, and exits the app if
 * initialization fails. onResume registers itself as curController, takes the wake lock and sensor
 * when enabled, and checks reachability at once. onPause releases them only after a recorded
 * resume. Back, menu and search keys follow the application's lock flags, and volume keys go to
 * the controller.
 */
package com.melsator.activty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public class ControllerActivity extends Activity {

    protected PodControl podControl = null;
    protected boolean bResumed = false;
    protected Controller controller = null;

    protected void updateHomeLock(int delay) {
    }

    /**
     * Runs the reachability check on the main thread after delay milliseconds. Message 1002 from
     * the controller schedules another check 300 ms later.
     */
    protected void confirmConnection(int delay) {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                controller.isReachableAsync();
            }
        };
        handler.postDelayed(runnable, delay);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_BACK:
            // Back is always consumed, but it finishes the screen only when lockBack is false.
            if (!podControl.lockBack) {
                finish();
            }
            return true;
        case KeyEvent.KEYCODE_MENU:
            if (podControl.lockMenu)
                return true;
            break;
        case KeyEvent.KEYCODE_SEARCH:
            if (podControl.lockSearch)
                return true;
            break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_VOLUME_UP:
            // Volume keys are forwarded to the controller and consumed, so the system volume does
            // not change.
            controller.postKeyEvent(event, false);
            return true;
        default:
            break;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podControl = ((PodControl) getApplication());
        controller = new Controller(this);
        controller.setHOST_ADDRESS(podControl.HOST_ADDRESS);
        controller.bVibrate = podControl.bVibrate;
        if (!controller.initialize()) {
            podControl.ExitAPP("Failed to initialize Controller!!!");
            this.finish();
        }

        controller.setCallback(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 1002:
                    // check the connection again after a short delay
                    confirmConnection(300);
                    break;
                default:
                    break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // curController is cleared only if it still points here, since a newer screen may have
        // replaced it in its onResume.
        if (this == podControl.curController)
            podControl.curController = null;

        controller.release();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // bResumed keeps the sensor and wake lock from being released twice or released without
        // having been acquired.
        if (bResumed) {
            podControl.release_sensor();

            // Release wake lock
            if (podControl.bScreenLock) {
                podControl.releaseWakeLock();
            }

            bResumed = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        podControl.curController = this;

        if (podControl.bScreenLock) {
            podControl.acquireWakeLock();
        }
        if (podControl.enableSensor) {
            podControl.enable_sensor();
        }

        updateHomeLock(3000);

        confirmConnection(0);

        bResumed = true;
    }
}
