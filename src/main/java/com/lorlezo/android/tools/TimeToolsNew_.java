/*
 * Gives each caller a new TimeToolsNew bound to the given Context. activity is filled in only when
 * that Context is an Activity. Otherwise a warning is logged and activity stays null, so
 * showDialog would throw when it uses activity.
 */
package com.lorlezo.android.tools;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class TimeToolsNew_ extends TimeToolsNew
{
  private Context context_;

  private TimeToolsNew_(Context context)
  {
    this.context_ = context;
    initActivity();
  }

  public static TimeToolsNew_ getInstance_(Context context)
  {
    return new TimeToolsNew_(context);
  }

  private void initActivity()
  {
    if ((this.context_ instanceof Activity))
    {
      this.activity = ((Activity)this.context_);
      return;
    }
    Log.w(TimeToolsNew_.class.getSimpleName(), "Due to Context class " + this.context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
  }
}
