/*
 * Callback the confirm handler fires after it stores new stay dates.
 */
package com.lorlezo.android.tools;

public abstract interface TimeToolsNew$TimeToolNotify
{
  public abstract void onTimeSelected();
}
