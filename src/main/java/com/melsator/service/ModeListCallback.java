/*
 * Receives the list of ModeBean that ModeQueryTask loads, on the main thread.
 */
package com.melsator.service;

import com.melsator.bean.ModeBean;

import java.util.List;

public interface ModeListCallback {
  void onSuccess(List<ModeBean> modes);
}
