package com.melsator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round temperature control: a full ring whose progress (0 to MAX) follows the thumb dragged
 * around it. The thumb is drawn grey when setmThumbRes(true), and touches are ignored while
 * touch-inside is off.
 */
public class RingControl extends View {
	public static final int MAX = 16;

	public interface OnRingChangeListener {
		void onProgressChanged(RingControl ring, int progress, boolean fromUser);

		void onStartTrackingTouch(RingControl ring);

		void onStopTrackingTouch(RingControl ring);
	}

	private int progress = 0;
	private boolean greyThumb = false;
	private boolean touchInSide = true;
	private OnRingChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public RingControl(Context context) {
		this(context, null);
	}

	public RingControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRingChangeListener(OnRingChangeListener listener) {
		this.listener = listener;
	}

	public void setmThumbRes(boolean grey) {
		greyThumb = grey;
		invalidate();
	}

	public void setTouchInSide(boolean touchInSide) {
		this.touchInSide = touchInSide;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(MAX, progress));
		if (listener != null) {
			listener.onProgressChanged(this, this.progress, false);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float pad = 20;
		oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(12);
		paint.setColor(Color.parseColor("#dddddd"));
		canvas.drawArc(oval, -90, 360, false, paint);
		paint.setColor(Color.parseColor("#23b7e5"));
		float sweep = 360f * progress / MAX;
		canvas.drawArc(oval, -90, sweep, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(greyThumb ? Color.GRAY : Color.WHITE);
		double angle = Math.toRadians(-90 + sweep);
		canvas.drawCircle((float) (oval.centerX() + oval.width() / 2 * Math.cos(angle)),
				(float) (oval.centerY() + oval.height() / 2 * Math.sin(angle)), 16, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || !touchInSide) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
			progress = (int) Math.round(((angle + 450) % 360) * MAX / 360);
			if (listener != null) {
				listener.onProgressChanged(this, progress, true);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
