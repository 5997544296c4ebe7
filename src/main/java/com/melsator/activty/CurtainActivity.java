/*
 * Screen with two touch buttons that drive the device identified by equipmentId; each press plays
 * rotation, fade and arrow-shake animations and sends one command. setupTouchListeners sets the
 * title and hands stopButton and closeButton to touch listeners, which reach setCurtainOpen and
 * setCurtainClose through the static bridges. Passing true starts motion with actionCode "1" from
 * setCurtainOpen or "2" from setCurtainClose. Passing false sends "3", stops the animations and
 * restores the idle images. Every command goes through sendAction, which shares the requestSent
 * gate.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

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

import de.greenrobot.event.EventBus;

public class CurtainActivity extends PodinnActivity
{


    HeadView headView;
    ImageView topRing;
    ImageView bottomRing;
    ImageView stopButton;
    ImageView closeButton;
    ImageView fadeImage;
    ImageView leftArrow;
    ImageView rightArrow;
    String equipmentId;

    /**
     * Once-only gate for sendAction; this class itself only ever sets it to true.
     */
    boolean requestSent=false;
    /**
     * These hold the most recently started fade and rotation; each new start replaces the
     * reference.
     */
    private AlphaAnimation alphaAnim;
    private RotateAnimation rotateAnim;
    int curtainState=1;
private EquipmentListener resultListener=new CurtainResultListener(this);
    private ResultListener errorListener=new CurtainErrorListener(this);

    // Static bridge to setCurtainOpen.
    static void access$1700(CurtainActivity activity, boolean acted)
    {
        activity.setCurtainOpen(acted);
    }

    // Static bridge to setCurtainClose.
    static void access$1800(CurtainActivity activity, boolean acted)
    {
        activity.setCurtainClose(acted);
    }

    public void onEventMainThread(UpdteMyCollectionEvent event)
    {
    }

    void setupTouchListeners()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        headView.setTitle("\u7A97\u5E18\u63A7\u5236");
        stopButton.setOnTouchListener(new CurtainTouchUpListener(this));
        closeButton.setOnTouchListener(new CurtainTouchDownListener(this));
    }


    @Override
    public void onDataResult(Object result)
    {
        super.onDataResult(result);
        dismissLoadingDialog();
        if(result instanceof SearchHotelsByMapParser)
        {
            SearchHotelsByMapParser parser = (SearchHotelsByMapParser)result;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the repeating fade when the screen is destroyed.
        fadeImage.clearAnimation();
        try
        {
            EventBus.getDefault().unregister(this);
        }
        catch (Throwable th) { }

    }



    /**
     * Sends a command only while requestSent is false, then sets the flag, so later calls send
     * nothing until it is cleared; the outcome goes to errorListener.
     */
    private void sendAction(String deviceId, String action, String value)
    {

        if(!requestSent)
        {
            SharedPreferences app = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
            // Unlike the other fields, phone falls back to a fixed non-empty number when none is
            // stored.
            String phone = app.getString("phone", "12345678901");
            String token = app.getString("token", "");
            String houseNo = app.getString("houseNo", "");
            String unitNo = app.getString("unitNo", "");
            String loginDate = app.getString("loginDate", "");
            // The signature covers phone, unitNo, houseNo and loginDate concatenated in that
            // order, the same input used for the air-conditioner requests.
            String sign = SignUtil.sign((new StringBuilder()).append(phone).append(unitNo).append(houseNo).append(loginDate).toString());
            String deviceIdv = DeviceIdHelper.getDeviceId2(this);
            RequestLauncher.fetchTenText(phone, unitNo, houseNo, token, deviceId, action, value, loginDate, sign, deviceIdv, errorListener);
            requestSent = true;
        }
    }

    private void startRotation(View view, int degree)
    {
        // The pivot is 0.5 of the view's own width and height, i.e. its centre.
        rotateAnim=new RotateAnimation(0,degree,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateAnim.setDuration(2000);
        // 100 repeats means 101 runs of 2000 ms, about 202 s of spinning unless cleared; fillAfter
        // holds the final angle.
        rotateAnim.setRepeatCount(100);

        rotateAnim.setFillAfter(true);
        view.startAnimation(rotateAnim);
    }

    private void startFade()
    {
        // Fades from full opacity to 10% over 2 s after a 1 s start offset, repeated 100 times.
        alphaAnim=new AlphaAnimation(1,0.1f);
        alphaAnim.setDuration(2000);
        alphaAnim.setStartOffset(1000);
        alphaAnim.setRepeatCount(100);
        fadeImage.startAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new AnimationEndListener(this));
    }

    private void startShake(View view,boolean left)
    {
        // When left is true the view moves 10 px to the right, and when it is false it moves 10 px
        // to the left.
        float toX=10f;
        if(!left)
            toX = -1*toX;
        TranslateAnimation transX = new TranslateAnimation(0, toX, 0, 0);
        transX.setDuration(500);
        transX.setRepeatCount(1000);
        // Mode 2 is Animation.REVERSE, so every other repeat plays backwards and the arrow swings
        // between 0 and toX in 500 ms legs.
        transX.setRepeatMode(2);
        view.startAnimation(transX);
    }

    private void setCurtainOpen(boolean acted)
    {
        // true starts the fade, a clockwise spin of the top ring and the highlighted images, sends
        // actionCode "1", and shows both arrows shaking, with the left arrow moving +10 and the
        // right arrow -10.
        if(acted)
        {
            startFade();
            startRotation(topRing, 360);
            topRing.setImageResource(R.drawable.bg_curtaincontrol_ring_h);
            stopButton.setImageResource(R.drawable.btn_curtaincontrol_stop_h);
            sendAction(equipmentId, "actionCode", "1");

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

            leftArrow.setImageResource(R.drawable.ic_curtain_arrowleft);
            rightArrow.setImageResource(R.drawable.ic_curtain_arrowright);
            startShake(leftArrow, true);
            startShake(rightArrow, false);

        }
        else
        {
            // false sends actionCode "3" and returns the top ring, the stop button and the arrows
            // to their idle state.
            sendAction(equipmentId, "actionCode", "3");
            topRing.clearAnimation();
            topRing.setImageResource(R.drawable.bg_curtaincontrol_ring);
            stopButton.setImageResource(R.drawable.btn_curtaincontrol_open);
            leftArrow.clearAnimation();
            rightArrow.clearAnimation();

            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            fadeImage.clearAnimation();

            fadeImage.clearAnimation();


        }
    }

    private void setCurtainClose(boolean acted)
    {
        // Mirrors setCurtainOpen for the bottom ring. The command goes out first, the arrow images
        // are swapped, the ring spins -360 (counter-clockwise), and the arrows shake the opposite
        // way: left -10, right +10.
        if(acted)
        {
            sendAction(equipmentId, "actionCode", "2");
            startFade();
            leftArrow.setImageResource(R.drawable.ic_curtain_arrowright);
            rightArrow.setImageResource(R.drawable.ic_curtain_arrowleft);
            startRotation(bottomRing,-360);
            bottomRing.setImageResource(R.drawable.bg_curtaincontrol_ring_h);
            closeButton.setImageResource(R.drawable.btn_curtaincontrol_stop_h);

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

            startShake(leftArrow,false);
            startShake(rightArrow, true);

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

        }
        else
        {
            // Stops the same way as setCurtainOpen(false), also with actionCode "3", but restores
            // the close button image instead.
            sendAction(equipmentId, "actionCode", "3");
            bottomRing.clearAnimation();
            bottomRing.setImageResource(R.drawable.bg_curtaincontrol_ring);
            closeButton.setImageResource(R.drawable.btn_curtaincontrol_close);
            leftArrow.clearAnimation();
            rightArrow.clearAnimation();
            fadeImage.clearAnimation(); leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);


            fadeImage.clearAnimation();

        }
    }


}
