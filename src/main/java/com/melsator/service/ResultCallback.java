/*
 * Receives the string reply of ThreeFieldFetchTask on the main thread.
 */
package com.melsator.service;

public interface ResultCallback {
  void onResult(String result);
}
