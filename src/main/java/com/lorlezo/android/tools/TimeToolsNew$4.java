/*
 * Once the dialog is shown, asks the calendar view to resize itself to fit the dialog window.
 */
package com.lorlezo.android.tools;

import android.content.DialogInterface;

class TimeToolsNew$4
  implements DialogInterface.OnShowListener
{
  final TimeToolsNew tools;

  TimeToolsNew$4(TimeToolsNew tools)
  {
    this.tools = tools;
  }

  @Override
  public void onShow(DialogInterface dialog)
  {
    this.tools.calendarView.fixDialogDimens();
  }
}
