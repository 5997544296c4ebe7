/*
 * Callback the TimeTools date listeners fire after they change the stored stay dates.
 */
package com.lorlezo.android.tools;

public abstract interface TimeTools$TimeToolNotify
{
  public abstract void onTimeChanged();
}
