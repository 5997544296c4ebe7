package com.melsator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round door button. State 0 is idle, 1 spins an arc while the open-door request runs, 2 shows
 * the door as opened.
 */
public class CircleAnamationView extends View {
	private int animationState = 0;
	private float rotate = 0;
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircleAnamationView(Context context) {
		this(context, null);
	}

	public CircleAnamationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(8);
		arcPaint.setColor(Color.WHITE);
	}

	public int getAnimationState() {
		return animationState;
	}

	public void setAnimationState(int state) {
		animationState = state;
		rotate = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f - 4;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		circlePaint.setColor(animationState == 2 ? Color.parseColor("#4caf50") : Color.parseColor("#23b7e5"));
		canvas.drawCircle(cx, cy, radius, circlePaint);
		if (animationState == 1) {
			oval.set(cx - radius + 8, cy - radius + 8, cx + radius - 8, cy + radius - 8);
			canvas.drawArc(oval, rotate, 90, false, arcPaint);
			rotate = (rotate + 10) % 360;
			postInvalidateDelayed(30);
		}
	}
}
