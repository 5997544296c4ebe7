/*
 * Check-out date listener. After checkDateRange accepts the day under the 45-day limit, the day
 * goes into the shared leave calendar only if it falls one to seven days after check-in. Otherwise
 * a toast is shown and nothing changes.
 */
package com.lorlezo.android.tools;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

class TimeTools$2
  implements DatePickerDialog.OnDateSetListener
{
  final TimeTools tools;
  final boolean isEntry;

  TimeTools$2(TimeTools tools, boolean isEntry)
  {
    this.tools = tools;
    this.isEntry = isEntry;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
  {
    if (this.tools.checkDateRange(year, month, dayOfMonth, 45, this.isEntry))
    {
      Calendar leaveCalendar = PodinnDefault.getLeaveCalendar();
      Calendar inCalendar = PodinnDefault.getInCalendar();
      Calendar picked = Calendar.getInstance();
      picked.set(year, month, dayOfMonth);
      // Check-in minus the pick, truncated toward zero: a pick three days after check-in gives -3,
      // while the same day gives 0 and is refused.
      int days = (int)((inCalendar.getTimeInMillis() - picked.getTimeInMillis()) / 86400000L);
      // Check-out must be one to seven days after check-in.
      if ((days < 0) && (days >= -7))
      {
        leaveCalendar.set(year, month, dayOfMonth);

        if (this.tools.notifier != null)
          this.tools.notifier.onTimeChanged();
      }
      else
      {
        Toast.makeText(this.tools.activity, "预订天数最多7天，最少1天", Toast.LENGTH_LONG).show();
      }
    }
  }
}
