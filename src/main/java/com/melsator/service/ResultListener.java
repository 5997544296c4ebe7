/*
 * A one-method callback that receives a reply as a String, which may be empty or null.
 */
package com.melsator.service;

public interface ResultListener {
  void onSuccess(String result);
}
