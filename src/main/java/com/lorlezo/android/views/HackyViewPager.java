/*
 * Wraps ViewPager touch interception so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown inside it is logged instead of propagating.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Stays false when an exception is caught, so the pager does not take the event and child
    	// views still receive it.
    	boolean rtn = false;
        try {
            rtn = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        	Log.e("HackyViewPager","hacky viewpager error1"+e.toString());
        } catch (ArrayIndexOutOfBoundsException e) {
        	Log.e("HackyViewPager", "hacky viewpager error2"+e.toString());
        }
        return rtn;
    }
}
