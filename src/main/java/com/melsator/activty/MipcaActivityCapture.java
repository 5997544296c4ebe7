/*
 * Runs a camera scanning screen and routes what it decodes. The camera is opened through
 * CameraManager once the preview surface exists, either from surfaceCreated or directly in
 * onResume when the surface survived a pause, and a CaptureActivityHandler is then created to
 * drive decoding; onPause tears both down again. Decoded text arrives in handleDecode, which beeps
 * and vibrates. Depending on an ip= marker or a solutionFlag read from JSON, it then opens
 * TvControlActivity_ with a host, reopens this screen, or posts the text on EventBus.
 */
package com.melsator.activty;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melsator.ui.PlaceholderHolder;
import com.melsator.ui.ValueHolder;
import com.melsator.zxing.camera.CameraManager;
import com.melsator.zxing.decoding.CaptureActivityHandler;
import com.melsator.zxing.decoding.InactivityTimer;
import com.melsator.zxing.view.ViewfinderView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans a code with the camera and dispatches the decoded result.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

    /**
     * Non-null only between a successful initCamera and the next onPause; getHandler exposes it,
     * so callers may see null.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Tracks whether the preview surface currently exists, set by surfaceCreated and cleared by
     * surfaceDestroyed, so onResume knows whether to open the camera itself.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private boolean isFromHome = false;
    /**
     * Gain applied to both channels of the beep, a tenth of full volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Must run before any CameraManager.get() call in onResume, onPause or initCamera.
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        ImageView back = (ImageView) findViewById(R.id.button_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and onBackPressed post a PlaceholderHolder before finishing,
                // instead of a ValueHolder carrying scanned text.
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        isFromHome = this.getIntent().getBooleanExtra("isFromHome", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both are passed to CaptureActivityHandler when initCamera creates it, and they are reset
        // on every resume.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off until the next resume; vibration stays
        // on regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped before the camera driver is closed, and it is dropped so
        // the next initCamera builds a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles a scan result.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            // Example: text "tv:ip=HOST" splits into ["tv:", "HOST"], so hostIp becomes "HOST".
            // Only the segment after the first marker is kept, and text ending in "ip=" yields one
            // segment because split drops trailing empty strings, which leaves hostIp empty.
            if (resultString.contains("ip=")) {
                String hostIp = "";
                if (!"".equals(resultString)) {

                    String[] strArg = resultString.split("ip=");
                    if (strArg.length > 1){
                        hostIp = strArg[1];
                    }

                }

                Intent intent = new Intent(this, TvControlActivity_.class);
                intent.putExtra("hostIp", hostIp);
                this.startActivity(intent);
                this.finish();
            } else {
                // finish() only schedules the close; the rest of this method still runs and may
                // start another activity.
                this.finish();
                int solutionFlag = 0;
                JSONObject Obj;
                try {
                    Obj = new JSONObject(resultString);
                    // Text that is not JSON, or that lacks an integer solutionFlag, leaves the
                    // flag at 0 and falls to the last branch.
                    solutionFlag = Obj.getInt("solutionFlag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();

                bundle.putString("result", resultString);
                // Flag 2 opens a new instance of this capture screen with the isTv extra; flag 1
                // hands the raw text to EventBus subscribers.
                if (solutionFlag == 2) {
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    intent.putExtra("isTv", true);
                    this.startActivity(intent);
                } else if (solutionFlag == 1) {
                    EventBus.getDefault().post(new ValueHolder(resultString));
                } else {

                    // Any other flag repeats the ip= extraction above, so non-JSON text without
                    // the marker opens TvControlActivity_ with an empty hostIp.
                    String hostIp = "";
                    if (!"".equals(resultString)) {

                        String[] strArg = resultString.split("ip=");
                        if (strArg.length > 1){
                            hostIp = strArg[1];
                        }

                    }

                    Intent intent = new Intent(this, TvControlActivity_.class);
                    intent.putExtra("hostIp", hostIp);
                    this.startActivity(intent);
                    this.finish();
                }
            }
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Opening failures return without creating the handler, so no decoding happens until
            // the next resume or surface creation.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Reuses an existing handler; onPause nulls it, so a resume after a pause gets a new one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {

        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        // Created once per activity instance; onDestroy releases it.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, and playBeepSoundAndVibrate then skips the
                // sound but still vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the same prepared player be started again for the next scan without
            // preparing it anew.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PlaceholderHolder());
        finish();
    }

}
