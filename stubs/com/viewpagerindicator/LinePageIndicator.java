// Stand-in for ViewPagerIndicator's com.viewpagerindicator.LinePageIndicator: the line under a pager
// that marks its current page. A renderer: the stand-in draws nothing but keeps the pager it follows.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {
	private ViewPager viewPager;

	public LinePageIndicator(Context context) {
		super(context);
	}

	public LinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		invalidate();
	}
}
