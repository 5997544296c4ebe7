/*
 * Shows a dialog with a range-selection calendar that runs from today to 120 days ahead, and its
 * confirm button writes the chosen stay into PodinnDefault. The dialog field acts as a guard:
 * while it is non-null, showDialog does nothing, and the cancel, confirm and dismiss handlers
 * reset it to null. activity must be set first, as TimeToolsNew_ does.
 */
package com.lorlezo.android.tools;

import android.app.Activity;
import android.app.AlertDialog;

import cn.melsator.android.R;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

public class TimeToolsNew {

	Activity activity;

	TimeToolsNew$TimeToolNotify notifier;
	AlertDialog dialog;
	CalendarPickerView calendarView;

	public void setTimeToolNotify(TimeToolsNew$TimeToolNotify notifier) {
		this.notifier = notifier;
	}

	public void showDialog() {

		if (dialog == null) {

			Calendar nextYear = Calendar.getInstance();

			nextYear.add(Calendar.YEAR, 1);

			Calendar lastYear = Calendar.getInstance();

			lastYear.add(Calendar.YEAR, -1);
			
			
			 final Calendar nextCalendar2 = Calendar.getInstance();
			 nextCalendar2.add(Calendar.DAY_OF_MONTH,120);

			calendarView = (CalendarPickerView) activity.getLayoutInflater()
					.inflate(R.layout.time_dialog, null, false);

			// Range selection from today up to 120 days ahead.
			calendarView.init(new Date(),nextCalendar2.getTime()).inMode(
					CalendarPickerView.SelectionMode.RANGE);
			calendarView.setOnDateSelectedListener(new TimeToolsNew$1(this));

			dialog = new AlertDialog.Builder(activity).setTitle("选择入住时间，离店时间")
					.setView(calendarView)
					.setNeutralButton("确定", new TimeToolsNew$3(this))
					.setNegativeButton("取消", new TimeToolsNew$2(this))
					.create();

			dialog.setOnShowListener(new TimeToolsNew$4(this));

			dialog.setOnDismissListener(new TimeToolsNew$5(this));
			// A failure in show() is only printed and dialog stays non-null, so later showDialog
			// calls do nothing.
			if (!dialog.isShowing()) {

				try{
					
					dialog.show();
		
				}catch(Exception e)

				{e.printStackTrace();

				}
			}

		}

	}
}
