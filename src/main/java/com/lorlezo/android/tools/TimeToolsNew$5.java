/*
 * Clears the owner's dialog reference on any dismissal, including a cancel, so showDialog can open
 * again.
 */
package com.lorlezo.android.tools;

import android.content.DialogInterface;

class TimeToolsNew$5
  implements DialogInterface.OnDismissListener
{
  final TimeToolsNew tools;

  TimeToolsNew$5(TimeToolsNew tools)
  {
    this.tools = tools;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
    this.tools.dialog = null;
  }
}
