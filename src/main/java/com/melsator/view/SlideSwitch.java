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
 * On/off switch: a tap toggles it and reports the new status (1 on, 0 off). setStatus changes it
 * without reporting.
 */
public class SlideSwitch extends View {
	private int status = 0;
	private SwitchChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlideSwitch(Context context) {
		this(context, null);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSwitchChangedListener(SwitchChangeListener listener) {
		this.listener = listener;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(boolean on) {
		status = on ? 1 : 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			status = status == 1 ? 0 : 1;
			invalidate();
			if (listener != null) {
				listener.onSwitchChanged(this, status);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		rect.set(0, 0, getWidth(), h);
		paint.setColor(status == 1 ? Color.parseColor("#4caf50") : Color.parseColor("#cccccc"));
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(status == 1 ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 4, paint);
	}
}
