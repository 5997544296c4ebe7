/*
 * Check-in date listener: when checkDateRange accepts the picked day under the 44-day check-in
 * limit, the stay is reset to that day plus one night, and the notifier is told if one is set.
 */
package com.lorlezo.android.tools;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class TimeTools$1
  implements DatePickerDialog.OnDateSetListener
{
  final TimeTools tools;
  final boolean isEntry;

  TimeTools$1(TimeTools tools, boolean isEntry)
  {
    this.tools = tools;
    this.isEntry = isEntry;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
  {
    if (this.tools.checkDateRange(year, month, dayOfMonth, 44, this.isEntry))
    {
      Calendar picked = Calendar.getInstance();
      picked.set(year, month, dayOfMonth);
      PodinnDefault.setStayDates(picked.getTimeInMillis());
      if (this.tools.notifier != null)
        this.tools.notifier.onTimeChanged();
    }
  }
}
