/*
 * Logs any Spring REST client exception it receives under the tag "robin" and does not rethrow it.
 */
package com.lorlezo.android.rest;

import android.util.Log;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

public class WeatherClientErrorHandler
  implements RestErrorHandler
{
  @Override
  public void onRestClientExceptionThrown(NestedRuntimeException exception)
  {
    Log.e("robin", exception.toString());
  }
}
