/*
 * Opens platform date pickers for the check-in and check-out dates held in PodinnDefault, seeded
 * with the current stored values. Their listeners first run checkDateRange, which measures the
 * picked day against the server clock. They then write the shared calendars and call the notifier
 * if one was set.
 */
package com.lorlezo.android.tools;

import android.app.DatePickerDialog;
import android.widget.Toast;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.webservice.UpdateServerTime;

import java.util.Calendar;

public class TimeTools
{
  private DatePickerDialog datePicker;
  PodinnActivity activity;

  public TimeTools(PodinnActivity activity)
  {
 
  this.activity=activity;
  
  }

  TimeTools$TimeToolNotify notifier;

  public void setTimeToolNotify(TimeTools$TimeToolNotify notifier)
  {
    this.notifier = notifier;
  }

  public void setEntryTime(boolean excludeToday)
  {
    Calendar inCalendar = PodinnDefault.getInCalendar();
    // Calendar.DATE is the same field as DAY_OF_MONTH.
    this.datePicker = new DatePickerDialog(this.activity, new TimeTools$1(this, excludeToday), inCalendar.get(Calendar.YEAR), inCalendar.get(Calendar.MONTH), inCalendar.get(Calendar.DATE));
    this.datePicker.show();
  }

  public void setLeaveTime(boolean excludeToday)
  {
    Calendar leaveCalendar = PodinnDefault.getLeaveCalendar();
    this.datePicker = new DatePickerDialog(this.activity, new TimeTools$2(this, excludeToday), leaveCalendar.get(Calendar.YEAR), leaveCalendar.get(Calendar.MONTH), leaveCalendar.get(Calendar.DAY_OF_MONTH));
    this.datePicker.show();
  }

  // Checks the picked day against the server time; 44 is the check-in limit, 45 the check-out limit.
  // Shows a toast and returns false when the day is out of range.
  final boolean checkDateRange(int year, int month, int day, int maxDays, boolean excludeToday)
  {
    boolean inRange = false;
    Calendar picked = Calendar.getInstance();
    picked.set(year, month, day, 0, 0);
    // This is server time minus the picked day's midnight, in days, so future days are negative.
    // For example, a day two days ahead, picked at noon server time, gives about -1.5, which
    // passes because it is below 1 and at least -44.
    float daysAgo = (float)(UpdateServerTime.serverTimeMillis - picked.getTimeInMillis()) / 8.64E+07F;
    // With excludeToday, today moves to 1 or more and fails the below-1 test, while tomorrow still
    // passes.
    if (excludeToday)
      daysAgo += 1.0F;
    // Any maxDays other than 44 or 45 returns false without showing a toast.
    if (maxDays == 44)
    {
      if ((daysAgo < 1.0F) && (daysAgo >= -maxDays))
        inRange = true;
      else
        Toast.makeText(this.activity, "入店时间超出限制", Toast.LENGTH_LONG).show();
    }
    else if (maxDays == 45)
    {
      if ((daysAgo < 1.0F) && (daysAgo >= -maxDays))
        inRange = true;
      else
        Toast.makeText(this.activity, "离店时间超出限制", Toast.LENGTH_LONG).show();
    }
    return inRange;
  }
}
