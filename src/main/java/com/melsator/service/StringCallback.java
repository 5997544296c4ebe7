/*
 * Receives the string reply of TextFetchTaskSix on the main thread.
 */
package com.melsator.service;

public interface StringCallback {
  void onSuccess(String value);
}
