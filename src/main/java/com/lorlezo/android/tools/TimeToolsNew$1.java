/*
 * Selection listener for TimeToolsNew's range calendar: after each tap it shows a warning toast
 * when more than eight days are selected, and leaves the selection unchanged.
 */
package com.lorlezo.android.tools;

import android.widget.Toast;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

class TimeToolsNew$1
  implements CalendarPickerView.OnDateSelectedListener
{
  final TimeToolsNew tools;

  TimeToolsNew$1(TimeToolsNew tools)
  {
    this.tools = tools;
  }

  @Override
  public void onDateSelected(Date date)
  {
    if (this.tools.calendarView.getSelectedDates().size() > 8)
      Toast.makeText(this.tools.activity, "最多预订7天", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onDateUnselected(Date date)
  {
  }
}
