/*
 * A one-method callback that receives a mode id as a String.
 */
package com.melsator.service;

public interface ModeStatusCallback {
  void onSuccess(String modeId);
}
