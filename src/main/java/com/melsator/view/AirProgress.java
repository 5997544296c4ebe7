/*
 * The view draws a grey 270 degree ring, a blue arc for the current progress and a white thumb at
 * the arc's end. Touches are turned into a progress value by progressAt and go through
 * updateProgress, which clamps the value, tells the listener and redraws. Code calls
 * setmProgressSweep, which also notifies the listener, but with fromUser false. A drag reports
 * start tracking on down, changes on down and move, and stop tracking on up or cancel.
 */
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
 * Temperature ring of the air-conditioner page: a 270 degree arc whose progress runs from 0 to
 * MAX (the offset above 16 degrees). Dragging the thumb along the arc changes it.
 */
public class AirProgress extends View {
	/**
	 * Number of steps on the arc; progress p sweeps 270 * p / 16 degrees, so p = 8 fills half the
	 * arc, 135 degrees.
	 */
	public static final int MAX = 16;
	/**
	 * Canvas angles run clockwise from three o'clock, so 135 is the lower left; the arc ends at
	 * 135 + 270 = 405, that is 45, the lower right, which leaves a 90 degree gap at the bottom.
	 */
	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	/**
	 * Kept within 0 to MAX by the clamp in updateProgress.
	 */
	private int mProgressSweep = 0;
	private AirProgressListener listener;
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public AirProgress(Context context) {
		this(context, null);
	}

	public AirProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(12);
		ringPaint.setColor(Color.parseColor("#dddddd"));
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(12);
		progressPaint.setColor(Color.parseColor("#23b7e5"));
		thumbPaint.setColor(Color.WHITE);
	}

	public void setOnAirChangeListener(AirProgressListener listener) {
		this.listener = listener;
	}

	public int getmProgressSweep() {
		return mProgressSweep;
	}

	/**
	 * A change made from code still reaches the listener, with fromUser false, so listeners must
	 * check the flag to tell it from a drag.
	 */
	public void setmProgressSweep(int progress) {
		updateProgress(progress, false);
	}

	private void updateProgress(int progress, boolean fromUser) {
		// Out-of-range input is clamped, not rejected: 20 becomes 16 and -3 becomes 0.
		mProgressSweep = Math.max(0, Math.min(MAX, progress));
		if (listener != null) {
			listener.onProgressChanged(this, mProgressSweep, fromUser);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is kept square, using the smaller of the two proposed sides.
		int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		// When one side comes out as 0, the width alone is used so the ring does not vanish.
		if (size == 0) {
			size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The 20 pixel inset leaves room for the thumb's radius of 16 drawn on the ring line.
		float pad = 20;
		oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
		// Float arithmetic, since SWEEP_ANGLE is a float: progress 8 gives 270 * 8 / 16 = 135
		// degrees.
		float sweep = SWEEP_ANGLE * mProgressSweep / MAX;
		// The full grey ring is drawn first so the progress arc is painted over it.
		canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, ringPaint);
		canvas.drawArc(oval, START_ANGLE, sweep, false, progressPaint);
		// The thumb sits at the end of the progress arc; at progress 0 the angle is 135, so it
		// lands on the lower left of the oval.
		double angle = Math.toRadians(START_ANGLE + sweep);
		canvas.drawCircle((float) (oval.centerX() + oval.width() / 2 * Math.cos(angle)),
				(float) (oval.centerY() + oval.height() / 2 * Math.sin(angle)), 16, thumbPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view returns false, so it neither moves nor reports tracking.
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Start tracking is reported before the first progress update, so listeners see the
			// start first.
			if (listener != null) {
				listener.onStartTracking(this);
			}
			updateProgress(progressAt(event.getX(), event.getY()), true);
			return true;
		case MotionEvent.ACTION_MOVE:
			updateProgress(progressAt(event.getX(), event.getY()), true);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting the finger reports only the end of tracking; the last value came from the
			// preceding down or move.
			if (listener != null) {
				listener.onStopTracking(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * The arc position under the point, measured clockwise from the start of the arc. Points in
	 * the gap below the ring snap to the nearer end.
	 */
	private int progressAt(float x, float y) {
		// With y pointing down, atan2 gives angles in the same clockwise sense as Canvas arcs,
		// from -180 to 180 around the view's centre.
		double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
		// Adding 720 keeps the value positive before the modulo; a touch straight below the centre
		// gives (90 - 135 + 720) % 360 = 315, the middle of the gap.
		double fromStart = (angle - START_ANGLE + 720) % 360;
		if (fromStart > SWEEP_ANGLE) {
			// Values from 270 to 360 lie in the gap; those less than 45 past 270 snap to the end,
			// for example 300 gives 270, and the rest snap to the start, for example 330 gives 0.
			fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
		}
		// Converts degrees to steps with rounding: 135 degrees gives 135 * 16 / 270 = 8.
		return (int) Math.round(fromStart * MAX / SWEEP_ANGLE);
	}
}
