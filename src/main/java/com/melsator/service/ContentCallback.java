/*
 * Receives the string ContentFetchTask produces, called on the main thread.
 */
package com.melsator.service;

public interface ContentCallback {
  void onSuccess(String content);
}
