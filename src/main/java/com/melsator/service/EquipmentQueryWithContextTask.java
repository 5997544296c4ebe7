/*
 * Fetches equipment through HotelService.getEquipments on an AsyncTask worker thread and reports
 * the list to an EquipmentListener via onEuipSuccess on the main thread. The context and eight
 * strings are passed through in the order received.
 */
package com.melsator.service;

import android.content.Context;
import android.os.AsyncTask;

import com.melsator.bean.EquimentBean;

import java.util.List;

final class EquipmentQueryWithContextTask extends AsyncTask<Void, Void, List<EquimentBean>> {
  private final Context context;
  private final String param1;
  private final String param2;
  private final String param3;
  private final String param4;
  private final String param5;
  private final String param6;
  private final String param7;
  private final String param8;
  /**
   * InitDataTask uses the same listener type, but this task calls only its onEuipSuccess method.
   */
  private final EquipmentListener callback;

  EquipmentQueryWithContextTask(Context context, String param1, String param2, String param3, String param4, String param5,
                                String param6, String param7, String param8, EquipmentListener callback) {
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
  protected List<EquimentBean> doInBackground(Void... params) {

    return fetchEquipments(params);
  }

  /**
   * Runs on the worker thread, so HotelService.getEquipments may block without freezing the UI.
   */
  protected List<EquimentBean> fetchEquipments(Void... params) {
    return HotelService.getEquipments(context, param1, param2, param3, param4, param5, param6, param7, param8);

  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(List<EquimentBean> equipments) {
    deliverEquipments(equipments);
  }


  protected void deliverEquipments(List<EquimentBean> equipments) {
    super.onPostExecute(equipments);
    // Without a listener, the fetched list is discarded after the background call has already run.
    if (callback != null) {
      callback.onEuipSuccess(equipments);
    }

  }

}
