/*
 * A callback with two results: the equipment list alone, and the full room data. An implementer
 * must supply both methods.
 */
package com.melsator.service;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;

import java.util.List;

public interface EquipmentListener {
  void onEuipSuccess(List<EquimentBean> equipments);

  void onAllSuccess(InitDataBean initData);
}
