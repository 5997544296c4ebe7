package com.melsator.view.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list row: the content view fills the row and the menu buttons sit to its right, shown by
 * scrolling the row to the left.
 */
class SwipeMenuLayout extends ViewGroup {
	final SwipeMenu menu;
	View contentView;
	int position;

	SwipeMenuLayout(Context context, SwipeMenu menu, final SwipeMenuListView listView) {
		super(context);
		this.menu = menu;
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItem(i);
			TextView button = new TextView(context);
			button.setGravity(Gravity.CENTER);
			button.setText(item.getTitle());
			button.setTextSize(item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			button.setBackgroundDrawable(item.getBackground());
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.onMenuButtonClick(SwipeMenuLayout.this, index);
				}
			});
			addView(button);
		}
	}

	void setContentView(View view) {
		if (contentView == view) {
			return;
		}
		if (contentView != null) {
			removeView(contentView);
		}
		contentView = view;
		addView(view, 0);
	}

	int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	boolean isOpen() {
		return getScrollX() > 0;
	}

	void open() {
		scrollTo(getMenuWidth(), 0);
	}

	void close() {
		scrollTo(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		if (contentView != null) {
			measureChild(contentView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = contentView.getMeasuredHeight();
		}
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			getChildAt(getChildCount() - menu.getMenuItems().size() + i).measure(
					MeasureSpec.makeMeasureSpec(menu.getMenuItem(i).getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		if (contentView != null) {
			contentView.layout(0, 0, width, contentView.getMeasuredHeight());
		}
		int left = width;
		for (int i = getChildCount() - menu.getMenuItems().size(); i < getChildCount(); i++) {
			View button = getChildAt(i);
			button.layout(left, 0, left + button.getMeasuredWidth(), b - t);
			left += button.getMeasuredWidth();
		}
	}
}
