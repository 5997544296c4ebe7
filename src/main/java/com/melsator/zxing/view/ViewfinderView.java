/*
 * Draws a scan overlay over the camera preview: four translucent bands cover everything outside
 * CameraManager's framing rectangle, and a green 4-pixel outline marks that rectangle, while
 * drawViewfinder only requests a redraw.
 */
package com.melsator.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melsator.zxing.camera.CameraManager;

/**
 * Darkens the preview outside the framing square and outlines the square the code must fit in.
 */
public final class ViewfinderView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context) {
		this(context, null);
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawViewfinder() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (CameraManager.get() == null) {
			return;
		}
		Rect frame = CameraManager.get().getFramingRect();
		int width = getWidth();
		int height = getHeight();
		paint.setStyle(Paint.Style.FILL);
		// 0x60000000 is black with alpha 0x60, which is 96 of 255, or about 38% opaque.
		paint.setColor(0x60000000);
		// The top and bottom bands span the full width, while the side bands fill only the rows
		// between frame.top and frame.bottom, so no area is darkened twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.GREEN);
		canvas.drawRect(frame, paint);
	}
}
