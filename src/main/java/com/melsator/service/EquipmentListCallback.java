/*
 * Receives the equipment list that EquipmentQueryTask loads, on the main thread.
 */
package com.melsator.service;

import com.melsator.bean.EquimentBean;

import java.util.List;

public interface EquipmentListCallback {
  void onSuccess(List<EquimentBean> equipments);
}
