/*
 * Drives a scan loop between the main looper and a background thread named "decode". The
 * constructor sets up a MultiFormatReader with format and character-set hints, starts that thread,
 * starts the camera preview and asks for the first frame. The decode handler reads each frame it
 * receives and posts DECODE_SUCCEEDED or DECODE_FAILED back to this handler. A failure asks for
 * another frame, and a success ends the loop by clearing running. quitSynchronously stops the
 * preview, ends the thread and drops replies that are still queued.
 */
package com.melsator.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melsator.activty.MipcaActivityCapture;
import com.melsator.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the capture screen's thread: it asks the camera for frames, has a decode
 * thread read them with the zxing reader, and hands a found code to the screen. A frame without
 * a code asks for the next one.
 */
public final class CaptureActivityHandler extends Handler {
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	static final int QUIT = 4;

	private final MipcaActivityCapture activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private boolean running;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		final MultiFormatReader reader = new MultiFormatReader();
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// With no formats given, the reader looks only for QR, Data Matrix, EAN-13 and Code 128
		// codes.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
					BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
		} else {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == QUIT) {
					getLooper().quit();
					return;
				}
				// The frame message holds the luminance bytes in obj and the frame size in arg1
				// and arg2, and the crop below covers the whole frame from (0,0).
				byte[] data = (byte[]) message.obj;
				int width = message.arg1;
				int height = message.arg2;
				Result result = null;
				try {
					PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
							width, height, false);
					result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
				} catch (ReaderException re) {
					// no code in this frame
				} finally {
					// Reset runs after every attempt, whether a code was found or not, so the
					// reader starts each frame afresh.
					reader.reset();
				}
				if (result != null) {
					CaptureActivityHandler.this.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
				} else {
					CaptureActivityHandler.this.sendEmptyMessage(DECODE_FAILED);
				}
			}
		};
		// running must be true before the first frame is requested, because handleMessage drops
		// every reply while it is false.
		running = true;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		switch (message.what) {
		case DECODE_SUCCEEDED:
			// Clearing running first ends the loop: no further frame is requested, and any later
			// reply is ignored.
			running = false;
			activity.handleDecode((Result) message.obj, null);
			break;
		case DECODE_FAILED:
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		default:
			break;
		}
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		activity.drawViewfinder();
	}

	public void quitSynchronously() {
		running = false;
		CameraManager.get().stopPreview();
		// QUIT makes the decode looper quit, and join then waits at most 500 ms for the thread to
		// end before going on anyway.
		decodeHandler.sendEmptyMessage(QUIT);
		try {
			decodeThread.join(500);
		} catch (InterruptedException e) {
			// continue
		}
		// Results the decode thread already posted are removed, so none reaches the screen after
		// shutdown.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
