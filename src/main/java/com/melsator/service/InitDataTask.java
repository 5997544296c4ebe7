/*
 * Loads an InitDataBean through HotelService.loadMainData on a worker thread and passes it to
 * EquipmentListener.onAllSuccess on the main thread. Arguments are kept in final fields and
 * forwarded in the same order.
 */
package com.melsator.service;

import android.content.Context;
import android.os.AsyncTask;

import com.melsator.bean.InitDataBean;

final class InitDataTask extends AsyncTask<Void, Void, InitDataBean> {
  private final Context context;
  private final String param1;
  private final String param2;
  private final String param3;
  private final String param4;
  private final String param5;
  private final String param6;
  private final String param7;
  private final String param8;
  private final EquipmentListener callback;

  InitDataTask(Context context, String param1, String param2, String param3, String param4, String param5, String param6,
               String param7, String param8, EquipmentListener callback) {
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
  protected InitDataBean doInBackground(Void... params) {

    return fetchInitData(params);
  }

  /**
   * Called from doInBackground, so the blocking load stays off the main thread; the params varargs
   * are unused.
   */
  protected InitDataBean fetchInitData(Void... params) {
    return HotelService.loadMainData(context, param1, param2, param3, param4, param5, param6, param7, param8);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(InitDataBean initData) {
    deliverInitData(initData);
  }


  protected void deliverInitData(InitDataBean initData) {
    super.onPostExecute(initData);
    // A null listener skips delivery, and the loaded bean is then discarded.
    if (callback != null) {
      callback.onAllSuccess(initData);
    }

  }

}
