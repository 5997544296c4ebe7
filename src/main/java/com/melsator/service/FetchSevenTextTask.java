/*
 * An AsyncTask that runs HotelService.queryStatus on a worker thread with seven strings fixed at
 * construction. The result goes to a ResultListener on the main thread. Each instance executes
 * only once.
 */
package com.melsator.service;

import android.os.AsyncTask;

final class FetchSevenTextTask extends AsyncTask<Void, Void, String> {
  private final String param1;
  private final String param2;
  private final String param3;
  private final String param4;
  private final String param5;
  private final String param6;
  private final String param7;
  private final ResultListener callback;

  FetchSevenTextTask(String param1, String param2, String param3, String param4, String param5, String param6, String param7, ResultListener callback) {
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.param7 = param7;
    this.callback = callback;
  }

  @Override
  protected String doInBackground(Void... params) {

    // Ignores the Void arguments and uses the stored fields.
    return fetchSevenText(params);
  }

  protected String fetchSevenText(Void... params) {
    // The seven values are passed in constructor order.
    return HotelService.queryStatus(param1, param2, param3, param4, param5, param6, param7);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(String text) {
    deliverSevenText(text);
  }


  protected void deliverSevenText(String text) {
    super.onPostExecute(text);
    // A null callback means the result is discarded; null results are passed through unchanged.
    if (callback != null) {
      callback.onSuccess(text);
    }

  }

}
