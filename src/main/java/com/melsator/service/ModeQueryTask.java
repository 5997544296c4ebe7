/*
 * Fetches scene modes through HotelService.getSceneModes on an AsyncTask worker thread and returns
 * them to a ModeListCallback on the main thread. onPostExecute forwards to deliverModes, which
 * skips the callback when it is null.
 */
package com.melsator.service;

import android.content.Context;
import android.os.AsyncTask;

import com.melsator.bean.ModeBean;

import java.util.List;

final class ModeQueryTask extends AsyncTask<Void, Void, List<ModeBean>> {
  /**
   * Kept alive until the task completes, because it is passed to the background call.
   */
  private final Context context;
  private final String param1;
  private final String param2;
  private final String param3;
  private final String param4;
  private final String param5;
  private final String param6;
  private final String param7;
  private final String param8;
  private final ModeListCallback callback;

  ModeQueryTask(Context context, String param1, String param2, String param3, String param4, String param5, String param6,
                String param7, String param8, ModeListCallback callback) {
    this.context = context;
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.param7 = param7;
    this.param8 = param8;
    this.callback = callback;
  }

  @Override
  protected List<ModeBean> doInBackground(Void... params) {

    return fetchModes(params);
  }

  /**
   * The eight strings are forwarded in constructor order, so changing the order here changes what
   * HotelService.getSceneModes receives.
   */
  protected List<ModeBean> fetchModes(Void... params) {
    return HotelService.getSceneModes(context, param1, param2, param3, param4, param5, param6, param7, param8);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(List<ModeBean> modes) {
    deliverModes(modes);
  }


  protected void deliverModes(List<ModeBean> modes) {
    super.onPostExecute(modes);
    if (callback != null) {
      callback.onSuccess(modes);
    }

  }

}
