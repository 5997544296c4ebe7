/*
 * Confirm handler for the range calendar: turns the selected days into check-in and check-out
 * dates in PodinnDefault and notifies the owner. An empty selection, or one over eight days,
 * closes the dialog without changing the dates.
 */
package com.lorlezo.android.tools;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

class TimeToolsNew$3
  implements DialogInterface.OnClickListener
{
  final TimeToolsNew tools;

  TimeToolsNew$3(TimeToolsNew tools)
  {
    this.tools = tools;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    int size = this.tools.calendarView.getSelectedDates().size();
    if (size == 0)
    {
      dialog.dismiss();

      this.tools.dialog = null;
    }
    else if (size > 8)
    {
      Toast.makeText(this.tools.activity, "最多预订7天", Toast.LENGTH_LONG).show();
      dialog.dismiss();

      this.tools.dialog = null;
    }
    else
    {
      // The selection holds every day of the range, so the stay lasts size - 1 nights.
      if ((size == 1) || (size == 2))
      {
        Date entryDate = (Date)this.tools.calendarView.getSelectedDates().get(0);
        PodinnDefault.setStayDates(entryDate.getTime());
      }
      else
      {
        Date entryDate = (Date)this.tools.calendarView.getSelectedDates().get(0);
        PodinnDefault.setStayDates(entryDate.getTime());
        Calendar leaveCalendar = PodinnDefault.getLeaveCalendar();
        // setStayDates already gives one night, so size - 2 more days are added. For example, five
        // selected days give 1 + 3 = 4 nights. Field 5 is Calendar.DATE.
        leaveCalendar.add(5, size - 2);
      }
      if (this.tools.notifier != null)
        this.tools.notifier.onTimeSelected();
      dialog.dismiss();

      this.tools.dialog = null;
    }
  }
}
