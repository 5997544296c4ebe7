/*
 * Receives the string reply of TextFetchTaskEightB on the main thread.
 */
package com.melsator.service;

public interface ResponseCallback {
  void onSuccess(String response);
}
