package com.lorlezo.android.rest;

import android.util.Log;

import org.b.a.b.b_2;
import org.springframework.core.NestedRuntimeException;

/**
 * When installed on the client, a failed request is only logged and the call returns null.
 */
public class WeatherClientErrorHandler
  implements b_2
{
  @Override
  public void a(NestedRuntimeException exception)
  {
    Log.e("robin", exception.toString());
  }
}
