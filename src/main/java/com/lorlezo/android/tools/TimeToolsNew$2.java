/*
 * Cancel handler: dismisses the dialog and clears the owner's reference, so the next showDialog
 * builds a fresh calendar.
 */
package com.lorlezo.android.tools;

import android.content.DialogInterface;

class TimeToolsNew$2
  implements DialogInterface.OnClickListener
{
  final TimeToolsNew tools;

  TimeToolsNew$2(TimeToolsNew tools)
  {
    this.tools = tools;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();

    this.tools.dialog = null;
  }
}
