/*
 * Calls HotelService.sendTime with three strings on a worker thread and hands the reply to
 * ResultCallback.onResult on the main thread.
 */
package com.melsator.service;

import android.os.AsyncTask;

final class ThreeFieldFetchTask extends AsyncTask<Void, Void, String> {
  private final String param1;
  private final String param2;
  private final String param3;
  private final ResultCallback callback;

  ThreeFieldFetchTask(String param1, String param2, String param3, ResultCallback callback) {
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.callback = callback;
  }

  @Override
  protected String doInBackground(Void... params) {

    return fetchThreeText(params);
  }

  protected String fetchThreeText(Void... params) {
    // Blocking is acceptable here, because this runs from doInBackground.
    return HotelService.sendTime(param1, param2, param3);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(String text) {
    deliverThreeText(text);
  }


  protected void deliverThreeText(String text) {
    super.onPostExecute(text);
    // A null callback drops the reply.
    if (callback != null) {
      callback.onResult(text);
    }

  }

}
