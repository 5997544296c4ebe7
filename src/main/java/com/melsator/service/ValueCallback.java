/*
 * Receives the string reply of TextFetchTaskEight on the main thread.
 */
package com.melsator.service;

public interface ValueCallback {
  void onSuccess(String value);
}
