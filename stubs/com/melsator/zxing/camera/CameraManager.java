package com.melsator.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera. The camera is a device, so this is a plain stand-in: it opens on any
 * surface, and its preview frames are the grey-scale (luminance) images handed to
 * {@link #setPreviewFrame}. A frame is delivered once, to the pending frame request, as a
 * message whose obj is the byte[] and arg1/arg2 the width and height.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private boolean opened;
	private boolean previewing;
	private byte[] frame;
	private int frameWidth;
	private int frameHeight;
	private Handler previewHandler;
	private int previewMessage;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		opened = true;
	}

	public synchronized void closeDriver() {
		stopPreview();
		opened = false;
	}

	public synchronized void startPreview() {
		previewing = opened;
	}

	public synchronized void stopPreview() {
		previewing = false;
		previewHandler = null;
	}

	/**
	 * Asks for the next preview frame to be sent to the handler as the given message.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int message) {
		if (previewing) {
			previewHandler = handler;
			previewMessage = message;
			deliverFrame();
		}
	}

	/**
	 * What the camera sees next: luminance bytes, one per pixel, row by row.
	 */
	public synchronized void setPreviewFrame(byte[] luminance, int width, int height) {
		frame = luminance;
		frameWidth = width;
		frameHeight = height;
		deliverFrame();
	}

	private void deliverFrame() {
		if (previewHandler != null && frame != null) {
			previewHandler.obtainMessage(previewMessage, frameWidth, frameHeight, frame).sendToTarget();
			previewHandler = null;
			frame = null;
		}
	}

	/**
	 * The square in the middle of the screen that the viewfinder frames.
	 */
	public Rect getFramingRect() {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		int size = Math.min(width, height) * 3 / 5;
		int left = (width - size) / 2;
		int top = (height - size) / 3;
		return new Rect(left, top, left + size, top + size);
	}
}
